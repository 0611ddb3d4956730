/*
 * Small generic helpers for defaults, conditional transforms and null-aware equality. letIf passes
 * the value to fn as a parameter, while runIf makes it fn's receiver. Both return the value
 * unchanged when the condition fails.
 */
package welmedor.mc_mods.muddy_waters.common.ext

fun <T> T?.orDefault(default: T): T = this ?: default

inline fun <T> T.letIf(condition: (T) -> Boolean, fn: (T) -> T): T =
    if (condition(this)) fn(this)
    else this

inline fun <T> T.letIf(condition: Boolean, fn: (T) -> T): T =
    if (condition) fn(this)
    else this

inline fun <T : Any?> T.runIf(condition: (T) -> Boolean, fn: T.() -> T): T =
    if (condition(this)) fn()
    else this

inline fun <T> T.runIf(condition: Boolean, fn: T.() -> T): T =
    if (condition) fn()
    else this

infix fun <T> T?.equals(other: T?) = when (this) {
    // Two nulls count as equal, while null compared with a non-null value does not.
    null -> other == null
    else -> this == other
}

infix fun <T> T?.notEquals(other: T?): Boolean = !(this equals other)
