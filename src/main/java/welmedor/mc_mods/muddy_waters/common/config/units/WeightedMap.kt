/*
 * Holds items with integer weights, checked on construction, and picks one item with chance
 * proportional to its weight from the given random source.
 */
package welmedor.mc_mods.muddy_waters.common.config.units

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline
import net.minecraft.class_5819

@Serializable
@JvmInline
value class WeightedMap<T>(val value: Map<T, Int>) {
    /**
     * Duplicate keys keep the last pair's weight, as toMap does.
     */
    constructor(vararg items: Pair<T, Int>) : this(items.toMap())

    init {
        require(value.values.sum() > 0) { CANNOT_BE_EMPTY }
        require(value.values.all { it >= 0 }) { CANNOT_BE_NEGATIVE }
    }

    fun weightedPick(rng: class_5819): T {
        val totalWeight = value.values.sum()

        var r = rng.method_43048(totalWeight)
        // Walks entries subtracting weights until r falls below one: with weights a=2, b=3 and
        // r=3, a is passed (r becomes 1) and b is returned.
        for ((key, weight) in value) {
            if (weight < 0)
                continue
            if (r < weight)
                return key
            r -= weight
        }
        throw RuntimeException("Should never reach here")
    }

    companion object {
        const val CANNOT_BE_EMPTY = "Weighted Maps must have an entry with a positive weight"
        const val CANNOT_BE_NEGATIVE = "Weighted Maps must not have negative weight"
    }
}
