/*
 * Defines a message type whose behaviour is reached through one dispatch method keyed by the
 * ordinal of a MessageMethod. A single default instance is created and registered when the class
 * loads. Callers ask dispatch for that default instance, a fresh instance, a builder, schema info
 * or a shared parser rather than using the constructor directly.
 */
package unnamed;

public final class ConfigMessage extends Context2 {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;
    private ProtoList ids;
    private ConfigDetails details;
    private ByteString3 sourceBytes;
    private ByteString3 partialBytes;
    private ByteString3 extras;
    private byte memoizedInitialized;
    private int bitField1;

    public ConfigMessage() {
        // Starts the initialized flag at 2, a value case 1 never writes, and every list or byte
        // field at its empty value rather than null.
        this.memoizedInitialized = 2;
        this.ids = ArrayProtoList.EMPTY;
        this.sourceBytes = ByteString3.b;
        this.partialBytes = ByteString3.b;
        this.extras = ByteString3.b;
    }

    @Override
    public final Object dispatch(MessageMethod methodToInvoke, Context2 context2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return memoizedInitialized;
            case 1:
                // Stores 1 when a non-null argument is passed and 0 for null.
                memoizedInitialized = context2 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {"", "", "", ConfigItem.class, "", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read under the lock keeps two threads from each creating one.
                MessageParser localParser = parser;
                if (localParser == null) {
                    synchronized (ConfigMessage.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new ProtoParser(DEFAULT_INSTANCE);

                            parser = localParser;
                        }
                    }
                }
                return localParser;
        }
        // Any other ordinal throws a NullPointerException.
        throw null;
    }

    static {
        // Must be built and registered before any dispatch call, since several cases return or
        // wrap DEFAULT_INSTANCE.
        ConfigMessage localConfigMessage = new ConfigMessage();

        DEFAULT_INSTANCE = localConfigMessage;
        Context2.registerDefault(ConfigMessage.class, DEFAULT_INSTANCE);
    }

}
