/*
 * Protocol-buffer style message holding a name, as both a String and bytes, plus a timestamp whose
 * presence is tracked in a bit field. The static block builds the shared default instance and
 * registers it with BaseSource under this class. dynamicMethod is the single dispatch point
 * through which the framework asks for metadata, new instances, builders, the default instance or
 * the parser.
 */
package unnamed;

public final class NamedTimestampMessage extends BaseSource {
    /**
     * Bit 0 marks that the timestamp is present; hasTimestamp reads it.
     */
    private int bitField0;
    private String name;
    private ByteString3 nameBytes;
    private long timestamp;
    private static final NamedTimestampMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        NamedTimestampMessage namedTimestampMessage = new NamedTimestampMessage();
        DEFAULT_INSTANCE = namedTimestampMessage;
        BaseSource.registerDefaultInstance(NamedTimestampMessage.class, namedTimestampMessage);
    }

    public NamedTimestampMessage() {
        // New instances start with an empty name, empty bytes, timestamp 0 and no presence bits.
        this.name = "";
        this.nameBytes = ByteString3.EMPTY;
    }

    public static NamedTimestampMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, BaseSource obj) {
        // Ordinal 0 returns byte 1, 2 returns message info, 3 a new instance, 4 a builder, 5 the
        // default instance and 6 the parser; ordinal 1 and any other value end in a thrown
        // exception.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                NamedTimestampMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objArr);
            case 3:
                return new NamedTimestampMessage();
            case 4:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field ensures that concurrent first
                // callers create only one ProtoParser and all see it fully built.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (NamedTimestampMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final ByteString3 getNameBytes() {
        return this.nameBytes;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasTimestamp() {
        // For example, bitField0 equal to 1 gives true and 0 gives false; other bits are ignored.
        return (this.bitField0 & 1) != 0;
    }
}
