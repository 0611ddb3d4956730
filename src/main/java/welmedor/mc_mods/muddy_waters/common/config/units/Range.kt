/*
 * Holds a serializable min/max pair, and construction fails when min exceeds max.
 */
package welmedor.mc_mods.muddy_waters.common.config.units

import kotlinx.serialization.Serializable

@Serializable
data class Range<T : Comparable<T>>(
    val min: T,
    val max: T
) {
    init {
        // Equal bounds pass, e.g. Range(3, 3).
        require(min <= max) { ERROR }
    }

    companion object {
        const val ERROR = "MIN MUST BE LESS THAN OR EQUAL TO MAX"
    }
}
