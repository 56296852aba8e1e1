/*
 * Returns the KSerializer read from SerializerCache's shared delegate on each call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder2 {
    public final KSerializer serializer() {
        return (KSerializer) SerializerCache.$cachedSerializer$delegate.getValue();
    }
}
