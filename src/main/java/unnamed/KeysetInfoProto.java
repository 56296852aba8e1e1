/*
 * Protobuf-style message holding an algorithm number, a KeyInfo and a KeyParams. One shared
 * default instance is registered at class load. Builders, fresh instances, the schema and a lazily
 * created parser all come from dynamicMethod. Static setters write fields straight into a message,
 * and getters never return null.
 */
package unnamed;

public final class KeysetInfoProto extends Message2 {
    private int bitField;
    private int algorithmId;
    private KeyInfo keyInfo;
    private KeyParams keyParams;

    private static final KeysetInfoProto DEFAULT_INSTANCE = new KeysetInfoProto();

    private static volatile MessageParser parser;

    static {
        Message2.registerDefaultInstance(KeysetInfoProto.class, DEFAULT_INSTANCE);
    }

    public final KeyInfo getKeyInfo() {
        KeyInfo keyInfoValue = keyInfo;
        // When keyInfo is unset, the shared default KeyInfo is returned instead of null.
        return keyInfoValue == null ? KeyInfo.getDefaultInstance() : keyInfoValue;
    }

    public static KeysetInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Setter for KeyParams
    public static void setKeyParams(KeysetInfoProto message, KeyParams value) {
        message.keyParams = value;
        // Bit 2 records that keyParams is present, and bit 1 does the same for keyInfo. The
        // algorithm has no presence bit.
        message.bitField |= 2;
    }

    // Setter for Algorithm
    public static void setAlgorithm(KeysetInfoProto message, Algorithm value) {
        message.algorithmId = value.getNumber();
    }

    // Setter for KeyInfo
    public static void setKeyInfo(KeysetInfoProto message, KeyInfo value) {
        message.keyInfo = value;
        message.bitField |= 1;
    }

    public static KeysetInfoProtoBuilder newBuilder() {
        return (KeysetInfoProtoBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is mapped through the ordinals table before the case is chosen.
        switch (KeysetInfoProtoSwitch.ordinals[i - 1]) {
            case 1:
                return new KeysetInfoProto();
            case 2:
                return new KeysetInfoProtoBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] schemaArgs = {"", "", "", ""};

                // Schema info describing the message fields
                return new ProtoMessageSchema(DEFAULT_INSTANCE, "", schemaArgs);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile field creates the parser once and shares
                // it across threads.
                MessageParser tVParser = parser;
                if (tVParser == null) {
                    synchronized (KeysetInfoProto.class) {
                        tVParser = parser;
                        if (tVParser == null) {
                            tVParser = new DefaultMessageParser();
                            parser = tVParser;
                        }
                    }
                }
                return tVParser;
            case 6:
                return (byte)1;
        }
        // Any unmatched case throws a NullPointerException.
        throw null;
    }

    // Getter for Algorithm (Enum)
    public final Algorithm getAlgorithm() {
        Algorithm algorithm = Algorithm.forNumber(algorithmId);
        // A number that forNumber does not recognize maps to UNRECOGNIZED rather than null.
        return algorithm == null ? Algorithm.UNRECOGNIZED : algorithm;
    }

    // Getter for KeyParams
    public final KeyParams getKeyParams() {
        KeyParams keyParamsValue = keyParams;
        return keyParamsValue == null ? KeyParams.getDefaultInstance() : keyParamsValue;
    }
}
