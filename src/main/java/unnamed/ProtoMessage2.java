/*
 * A protobuf-lite style message holding two list fields, both starting as the shared
 * ExtendedArrayList.EMPTY. A default instance is created and registered at class load, and
 * parseFrom passes it to Context2 to parse bytes into a new message. Context2 reaches
 * message-specific behavior through dynamicMethod, which picks by the ordinal of MethodToInvoke: a
 * byte result, a MessageInfo schema, a fresh instance, a builder, the default instance or the
 * shared parser.
 */
package unnamed;

public final class ProtoMessage2 extends Context2 {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    private ExtendedList items;
    private ExtendedList itemsCopy;

    static {
        ProtoMessage2 protoMessage = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage;
        registerDefaultInstance(ProtoMessage2.class, protoMessage);
    }

    public ProtoMessage2() {
        // Both lists start pointing at the same EMPTY list object.
        ExtendedList emptyList = ExtendedArrayList.EMPTY;
        this.items = emptyList;
        this.itemsCopy = emptyList;
    }

    public static ProtoMessage2 parseFrom(byte[] data, InstanceHolder instanceHolder) throws FlaggedIOException {
        return (ProtoMessage2) Context2.parseFrom(DEFAULT_INSTANCE, data, instanceHolder);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Context2 context2) {
        int ordinal = methodToInvoke.ordinal();
        // Ordinal 0 returns byte 1, 2 returns the schema, 3 a new message, 4 a builder, 5 the
        // default instance and 6 the parser; 1 and anything above 6 reach throw null, which raises
        // a NullPointerException.
        if (ordinal != 0) {
            if (ordinal == 2) {
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            } else if (ordinal == 3) {
                return new ProtoMessage2();
            } else {
                if (ordinal == 4) {
                    return new ProtoMessage2Builder(DEFAULT_INSTANCE);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw null;
                }
                // Lazily create the shared parser with double-checked locking
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage2.class) {
                        // Re-reading inside the lock lets only one of two racing threads create
                        // the parser; the volatile field makes the stored parser visible to the
                        // others.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        } else {
            return (byte) 1;
        }
    }
}
