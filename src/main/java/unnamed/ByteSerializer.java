/*
 * Serializes Kotlin byte values through kotlinx.serialization. One shared instance reports a
 * primitive descriptor named "kotlin.Byte" of kind BYTE, built once in the static block, and
 * passes values to the encoder or takes them from the decoder.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ByteSerializer implements KSerializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveDescriptor descriptor;

    static {
        PrimitiveDescriptor primitiveDescriptor = new PrimitiveDescriptor("kotlin.Byte", SerialKinds.BYTE);
        descriptor = primitiveDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        return decoder.J();
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed by byteValue, so an Integer 300 is written as 44
        // (300 − 256). A value that is not a Number throws ClassCastException.
        encoder.encodeByte(((Number) obj).byteValue());
    }
}
