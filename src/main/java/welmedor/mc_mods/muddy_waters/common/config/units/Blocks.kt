/*
 * Wraps any comparable value as a block count and orders counts by the wrapped value.
 */
package welmedor.mc_mods.muddy_waters.common.config.units

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/** Measurement unit for block counts. */
@JvmInline
@Serializable
value class Blocks<N : Comparable<N>>(val value: N) :
    Comparable<Blocks<N>> {

    companion object {
        /**
         * Lets callers write 5.blocks instead of Blocks(5).
         */
        inline val <N : Comparable<N>> N.blocks: Blocks<N>
            get() = Blocks(this)
    }

    override fun compareTo(other: Blocks<N>) =
        value.compareTo(other.value)
}
