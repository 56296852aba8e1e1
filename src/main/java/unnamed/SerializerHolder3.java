/*
 * Hands out the KSerializer kept in LazySerializers.lazySerializer on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder3 {
    public final KSerializer serializer() {
        return (KSerializer) LazySerializers.lazySerializer.getValue();
    }
}
