/*
 * Lite protobuf-style message that answers framework requests through dynamicMethod, switching on
 * the ordinal of MethodToInvoke. Class initialization creates the default instance and registers
 * it with Context2 before any dispatch.
 */
package unnamed;

public final class ProtoMessageLite extends Context2 {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private long expiresAt_;
    private long privacyContextId_;
    private long version_;

    static {
        ProtoMessageLite defaultInstance = new ProtoMessageLite();
        DEFAULT_INSTANCE = defaultInstance;
        Context2.registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.Context2
    public final Object dynamicMethod(MethodToInvoke method, Context2 other) {
        switch (method.ordinal()) {
            // Ordinal 0 answers with byte 1. Ordinal 3 makes a new empty message, 4 a builder
            // seeded with the default instance, and 5 returns the default instance.
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: once the volatile PARSER is set, callers skip the lock.
                // The recheck inside the lock makes concurrent first calls share one parser.
                Parser parser = ProtoMessageLite.PARSER;
                if (parser == null) {
                    synchronized (ProtoMessageLite.class) {
                        parser = ProtoMessageLite.PARSER;
                        if (parser == null) {
                            Parser protoParser = new ProtoParser(DEFAULT_INSTANCE);
                            parser = protoParser;
                            ProtoMessageLite.PARSER = protoParser;
                        }
                    }
                }
                return parser;
            default:
                // Any other ordinal, 1 included, throws NullPointerException through throw null.
                throw null;
        }
    }
}
