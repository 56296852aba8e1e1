/*
 * Stateless singleton encoder that writes a connection's network type and then its mobile subtype
 * into an encoder context, under the keys networkType and mobileSubtype.
 */
package unnamed;

import java.io.IOException;

public final class ConnectionInfoEncoder implements ValueEncoder {

    public static final ConnectionInfoEncoder INSTANCE = new ConnectionInfoEncoder();
    public static final Key NETWORK_TYPE_KEY = Key.of("networkType");
    public static final Key MOBILE_SUBTYPE_KEY = Key.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast unchecked: the value must be a ConnectionDetailsValue and the
        // context an EncoderContext, or a ClassCastException is thrown.
        ConnectionDetails connectionInfo = (ConnectionDetails) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        final NetworkCategory networkType = ((ConnectionDetailsValue) connectionInfo).networkType;
        encoderContext.add(NETWORK_TYPE_KEY, networkType);
        final MobileNetworkSubtype mobileSubtype = ((ConnectionDetailsValue) connectionInfo).mobileSubtype;
        encoderContext.add(MOBILE_SUBTYPE_KEY, mobileSubtype);
    }
}
