/*
 * Wraps a comparable number as serializable inline ticks ordered by that number; companion
 * extensions build it directly or from Double seconds, e.g. 1.5 seconds gives Ticks(30.0),
 * unrounded.
 */
package welmedor.mc_mods.muddy_waters.common.config.units

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class Ticks<T : Comparable<T>>(val value: T) : Comparable<Ticks<T>> {
    override fun compareTo(other: Ticks<T>) = value.compareTo(other.value)

    companion object {
        val <T : Comparable<T>> T.ticks get() = Ticks(this)

        // 20 ticks per second
        val Seconds<Double>.ticks get() = (value * 20).ticks
    }
}
