/*
 * Lets a type with no serializer of its own use an existing one for S, converting each value to S
 * before encoding and back from S after decoding.
 */
package welmedor.mc_mods.muddy_waters.common.ext

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes and reads T in the stored form of its surrogate S.
 */
fun <T, S> useAsSurrogate(serializer: KSerializer<S>, toSurrogate: (T) -> S, fromSurrogate: (S) -> T): KSerializer<T> =
    object : KSerializer<T> {
        // Reusing S's descriptor makes formats treat T exactly as S.
        override val descriptor = serializer.descriptor

        override fun serialize(encoder: Encoder, value: T) =
            encoder.encodeSerializableValue(serializer, toSurrogate(value))

        override fun deserialize(decoder: Decoder): T =
            fromSurrogate(decoder.decodeSerializableValue(serializer))
    }
