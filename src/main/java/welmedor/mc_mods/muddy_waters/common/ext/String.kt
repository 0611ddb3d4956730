/*
 * Bounds-checked string helpers that return null instead of throwing.
 */
package welmedor.mc_mods.muddy_waters.common.ext

fun String.substringOrNull(startIndex: Int, endIndex: Int): String? =
    when {
        (0..this.length).contains(startIndex) && (startIndex..this.length).contains(endIndex) -> this.substring(startIndex, endIndex)
        else -> null
    }

fun String.splitOrNull(delimiter: String): Pair<String, String>? =
    this
        .split(delimiter, limit = 2)
        .let {
            when {
                // limit = 2 splits at the first delimiter only, so "a=b=c" on "=" gives ("a",
                // "b=c"), and no delimiter gives null.
                it.size == 2 -> it[0] to it[1]
                else -> null
            }
        }
