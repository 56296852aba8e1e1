/*
 * Serializes kotlinx JsonNull through one shared instance, whose descriptor has the JsonNull
 * serial name, the NULL kind and no elements.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonNull;

public final class JsonNullSerializer implements KSerializer {

    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final JsonNullDescriptor descriptor =
        Assertions2.buildDescriptor("kotlinx.serialization.json.JsonNull", SerialKinds2.NULL, new SerialDescriptor[0]);

    @Override
    public final Object deserialize(Decoder decoder) {
        InstanceFactory.expectDecoder(decoder);

        // A false result from F() yields the JsonNull singleton, and a true one ends in
        // JsonDecodeException.
        if (!decoder.F()) {
            return JsonNull.INSTANCE;
        }

        throw new JsonDecodeException("Expected 'null' literal");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ((JsonNull) obj).getClass();
        // The getClass call above throws if obj is null, and the cast throws for anything other
        // than JsonNull, both before the encoder is checked and r() is called.
        InstanceFactory.expectEncoder(encoder);
        encoder.r();
    }
}
