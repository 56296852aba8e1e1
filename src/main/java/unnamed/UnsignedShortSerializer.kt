/*
 * Serializes UShort as an inline Short under the descriptor name kotlin.UShort, built from
 * ShortValueSerializer. The bits are reinterpreted, so 65535u is written as -1 and read back as
 * 65535u.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UnsignedShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor =
        InlineDescriptors.create("kotlin.UShort", ShortValueSerializer)

    override fun serialize(encoder: Encoder, value: UShort) {
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }

    override fun deserialize(decoder: Decoder): UShort {
        return decoder.decodeInline(descriptor).decodeShort().toUShort()
    }
}
