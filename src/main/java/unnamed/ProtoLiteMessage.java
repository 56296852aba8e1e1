/*
 * A protobuf-lite style message with an int bit field, an int mode and a timeout that starts at
 * -1. dynamicMethod answers the runtime's requests by method ordinal, returning a byte flag,
 * schema info, a fresh instance, a builder, the shared default instance, or a lazily created
 * parser. The static block creates and registers the default instance when the class loads, so it
 * exists before any of these calls.
 */
package unnamed;

public final class ProtoLiteMessage extends Context2 {
    private static volatile MessageParser PARSER;
    private static final ProtoLiteMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int mode;
    private long timeoutMillis;

    // Dispatches on the ordinal of the requested method
    @Override public final Object dynamicMethod(final MessageMethod method, final Context2 context2) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] objectInfoFields = { "", "", ValueVerifier.INSTANCE, "" };
                return new MessageSchemaInfo(ProtoLiteMessage.DEFAULT_INSTANCE, "", objectInfoFields);
            }
            case 3: {
                return new ProtoLiteMessage();
            }
            case 4: {
                return new GeneratedMessageBuilder(ProtoLiteMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoLiteMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                break;
            }
            // Ordinal 1 and every ordinal not listed throw, because throw null raises a
            // NullPointerException.
            default: {
                throw null;
            }
        }
        // Double-checked locking: reading the volatile PARSER lets threads use an existing parser
        // without locking, and the recheck inside the lock means only one parser is ever stored.
        MessageParser proto3Parser = ProtoLiteMessage.PARSER;
        if (proto3Parser == null) {
            synchronized (ProtoLiteMessage.class) {
                proto3Parser = ProtoLiteMessage.PARSER;
                if (proto3Parser == null) {
                    ProtoLiteMessage.PARSER = (proto3Parser = new ProtoParser(ProtoLiteMessage.DEFAULT_INSTANCE));
                }
            }
        }
        return proto3Parser;
    }

    static {
        DEFAULT_INSTANCE = new ProtoLiteMessage();
        registerDefault(ProtoLiteMessage.class, ProtoLiteMessage.DEFAULT_INSTANCE);
    }

    public ProtoLiteMessage() {
        // The timeout starts at -1 rather than Java's default 0, while each other field starts at
        // 0.
        this.timeoutMillis = -1L;
    }
}
