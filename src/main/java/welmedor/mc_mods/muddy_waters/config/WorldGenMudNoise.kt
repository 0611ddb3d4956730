/*
 * Holds mud noise settings, a radius range plus a stretch, and serializes them through a flat
 * Surrogate with minRadius, maxRadius and noiseStretch fields instead of a nested range. The three
 * Serializer members forward to a delegate built from the surrogate serializer and two conversion
 * lambdas. Encoding maps the range's min and max into the surrogate, and decoding rebuilds a Range
 * from the two radii.
 */
package welmedor.mc_mods.muddy_waters.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import welmedor.mc_mods.muddy_waters.common.config.units.Range
import welmedor.mc_mods.muddy_waters.common.ext.useAsSurrogate

@Serializable(with = WorldGenMudNoise.Serializer::class)
data class WorldGenMudNoise(
    val radius: Range<Radius>,
    val stretch: Stretch,
) {
    /**
     * Its property names are the serial names its generated serializer uses.
     */
    @Serializable
    class Surrogate(
        val minRadius: Radius,
        val maxRadius: Radius,
        val noiseStretch: Stretch,
    )

    object Serializer : KSerializer<WorldGenMudNoise> {
        private val delegate = useAsSurrogate<WorldGenMudNoise, Surrogate>(
            serializer = Surrogate.serializer(),
            toSurrogate = {
                Surrogate(
                    minRadius = it.radius.min,
                    maxRadius = it.radius.max,
                    noiseStretch = it.stretch,
                )
            },
            fromSurrogate = {
                WorldGenMudNoise(
                    Range(it.minRadius, it.maxRadius),
                    it.noiseStretch
                )
            }
        )

        override val descriptor: SerialDescriptor get() = delegate.descriptor

        override fun deserialize(decoder: Decoder) = delegate.deserialize(decoder)

        override fun serialize(encoder: Encoder, value: WorldGenMudNoise) = delegate.serialize(encoder, value)
    }
}
