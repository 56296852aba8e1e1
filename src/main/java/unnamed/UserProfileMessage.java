/*
 * Message class in the style of a generated protocol buffer, holding an optional header and a
 * payload byte string. A static default instance is registered through registerDefaultInstance
 * when the class loads. parseFrom delegates to the inherited parsing helpers, and dynamicMethod
 * answers the base class's requests by ordinal. The parser is built lazily and shared.
 */
package unnamed;

public final class UserProfileMessage extends Context2 {
    private static volatile MessageParser PARSER;
    private static final UserProfileMessage DEFAULT_INSTANCE;
    private int bitField;
    private MessageHeader header;
    private ByteString3 payload = ByteString3.EMPTY;
    /**
     * Starts as the same ByteString3 object as payload; it is set in the constructor.
     */
    private ByteString3 payloadView;

    static {
        UserProfileMessage userprofilemessage = new UserProfileMessage();
        DEFAULT_INSTANCE = userprofilemessage;
        registerDefaultInstance(UserProfileMessage.class, userprofilemessage);
    }

    public UserProfileMessage() {
        this.payloadView = this.payload;
    }

    public final ByteString3 getPayloadView() {
        return this.payloadView;
    }

    public static UserProfileMessage parseFrom(CodedInputStream2 stream, InstanceHolder extensionRegistry) {
        return (UserProfileMessage) parseMessage(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static UserProfileMessage parseFrom(byte[] bytes, InstanceHolder extensionRegistry) throws FlaggedIOException {
        // Parses the whole array partially, then runs checkInitialized on the result before the
        // cast, so only a message that passes that check is returned.
        Context2 parsed = parsePartial(DEFAULT_INSTANCE, bytes, bytes.length, extensionRegistry);
        checkInitialized(parsed);
        return (UserProfileMessage) parsed;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Context2 arg) {
        MessageParser parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Ordinal 1 and any unlisted ordinal throw a NullPointerException, since throwing
                // null does that.
                throw null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new UserProfileMessage();
            case 4:
                return new UserProfileMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: re-reading it inside the class
                // lock keeps racing threads from publishing two parsers.
                parser = PARSER;
                if (parser == null) {
                    synchronized (UserProfileMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                break;
        }
        // Only ordinal 6 reaches this line; every other case returns or throws.
        return parser;
    }

    public final ByteString3 getPayload() {
        return this.payload;
    }

    public final MessageHeader header() {
        MessageHeader header = this.header;
        // Never returns null, because an unset header reads as MessageHeader's default instance.
        return header == null ? MessageHeader.getDefaultInstance() : header;
    }
}
