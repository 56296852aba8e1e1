/*
 * Message class whose dynamicMethod answers the runtime by ordinal: the byte 1, the schema
 * description, a new instance, a builder, the shared default instance and a lazily built parser.
 * The default instance is created and registered when the class loads.
 */
package unnamed;

public final class GeneratedConfigMessage extends BaseSource {
    private static final GeneratedConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    // field names are resolved reflectively by the message schema
    private int zza;
    /**
     * Fresh instances start with -1 and two values of 1000 rather than zero.
     */
    private long zzb = -1;
    private int zzc = 1000;
    private int zzd = 1000;

    static {
        GeneratedConfigMessage generatedConfigMessage = new GeneratedConfigMessage();
        DEFAULT_INSTANCE = generatedConfigMessage;
        BaseSource.registerDefaultInstance(GeneratedConfigMessage.class, generatedConfigMessage);
    }

    @Override // unnamed.BaseSource
    public final Object dynamicMethod(MessageMethod methodToInvoke, BaseSource baseSource) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                ConfigEnumVerifier verifier = ConfigEnumVerifier.INSTANCE;
                // The same enum verifier is passed for two schema entries.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", verifier, "", verifier});
            case 3:
                return new GeneratedConfigMessage();
            case 4:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Double-checked locking: the volatile parser is read once outside the lock and again
            // inside it, so concurrent first calls build only one ParserFactory.
            case 6:
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (GeneratedConfigMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new ParserFactory(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            // Any other ordinal, including 1, throws a NullPointerException through throw null.
            default:
                throw null;
        }
    }
}
