package welmedor.mc_mods.muddy_waters.common.config.units

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline
import net.minecraft.class_5819

/** Measurement unit for chance events. */
@JvmInline
@Serializable
value class Probability(val value: Double) {

    /**
     * Both bounds are allowed; NaN or any value outside 0.0 to 1.0 throws IllegalArgumentException
     * with ERROR.
     */
    init {
        require(value in 0.0..1.0) { ERROR }
    }

    companion object {
        const val ERROR = "PROBABILITY MUST BE WITHIN 0 AND 1 (INCLUSIVE)"

        inline fun Double.asProbability(): Probability = Probability(this)
    }

    /** Based on this chance, randomly pick 'true' or 'false'. */
    inline fun pickBool(rng: class_5819) = value > rng.method_43058()
}
