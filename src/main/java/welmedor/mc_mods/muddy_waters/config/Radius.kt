/*
 * Holds a config radius limited to 0..7 and ordered by its Int value; for example, 8.asRadius()
 * fails the check and throws with ERROR.
 */
package welmedor.mc_mods.muddy_waters.config

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class Radius private constructor(val value: Int) : Comparable<Radius> {
    init {
        require(value in 0..7) { ERROR }
    }

    override fun compareTo(other: Radius) = this.value.compareTo(other.value)

    companion object {
        const val ERROR = "RADIUS MUST BE WITHIN THE RANGE OF 0 AND 7 (INCLUSIVE)"

        fun Int.asRadius() = Radius(this)
    }
}
