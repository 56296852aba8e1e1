/*
 * Encodes a PrivacyContext as two named fields, privacyContext and productIdOrigin, taken from its
 * PrivacyContextImpl. The shared instance and both keys are created once.
 */
package unnamed;

import java.io.IOException;

public final class PrivacyContextEncoder implements ValueEncoder {
    public static final PrivacyContextEncoder instance = new PrivacyContextEncoder();
    public static final Key privacyContextKey = Key.of("privacyContext");
    public static final Key productIdOriginKey = Key.of("productIdOrigin");

    @Override // unnamed.ValueEncoder
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // Both casts assume a PrivacyContextImpl and an EncoderContext; any other type throws
        // ClassCastException. The two fields are always added in the same order.
        PrivacyContext privacyContext = (PrivacyContext) obj;
        EncoderContext objectEncoderContext2 = (EncoderContext) objectEncoderContext;
        PrivacyContextInfo info = ((PrivacyContextImpl) privacyContext).privacyContext;
        objectEncoderContext2.add(privacyContextKey, info);
        ProductIdOrigin origin = ((PrivacyContextImpl) privacyContext).productIdOrigin;
        objectEncoderContext2.add(productIdOriginKey, origin);
    }
}
