/*
 * Holds a positive, finite Double divisor; apply divides an Int by it, so a stretch of 2.0 maps 6
 * to 3.0.
 */
package welmedor.mc_mods.muddy_waters.config

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline
import kotlin.math.abs

@Serializable
@JvmInline
value class Stretch private constructor(val value: Double) {
    init {
        // NaN and infinity both fail this check.
        require(this.value > 0 && abs(this.value) <= Double.MAX_VALUE) { ERROR }
    }

    fun apply(value: Int) = value / this.value

    companion object {
        const val ERROR = "Stretch must be positive"

        fun Double.asStretch() = Stretch(this)
    }
}
