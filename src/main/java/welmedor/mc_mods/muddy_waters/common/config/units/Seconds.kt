/*
 * Wraps any comparable number as a serializable inline seconds value ordered by that number, built
 * through the companion's seconds extension.
 */
package welmedor.mc_mods.muddy_waters.common.config.units

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class Seconds<N : Comparable<N>>(val value: N) : Comparable<Seconds<N>> {
    override fun compareTo(other: Seconds<N>) = value.compareTo(other.value)

    companion object {
        val <N : Comparable<N>> N.seconds get() = Seconds(this)
    }
}
