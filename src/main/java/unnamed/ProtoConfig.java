/*
 * Protobuf-lite style message holding one ConfigEntry field, with its presence tracked in bit 0 of
 * bitField0. A static default instance is registered with ProtoMessage when the class loads, and
 * parseFrom, newBuilder and dynamicMethod all start from it. dynamicMethod serves the runtime's
 * requests for a new instance, a builder, a schema, the default instance, a lazily created shared
 * parser, or a byte 1.
 */
package unnamed;

public final class ProtoConfig extends ProtoMessage {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0;
    private ConfigEntry config;

    static {
        // The default instance must exist before registration and before any parse or builder
        // call, since all of them use it.
        ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        ProtoMessage.registerDefaultInstance(ProtoConfig.class, protoConfig);
    }

    public static ProtoConfig parseFrom(ProtoBytes data, ExtensionLookup extensionRegistry) throws ProtoParseException {
        return (ProtoConfig) ProtoMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * The presence bit is set together with the value; the value is not checked for null.
     */
    public static void setConfig(ProtoConfig protoConfig, ConfigEntry value) {
        protoConfig.config = value;
        protoConfig.bitField0 |= 1;
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ConfigEntry getConfig() {
        ConfigEntry result;
        // An unset field returns ConfigEntry's default instance instead of null.
        if (this.config == null) {
            result = ConfigEntry.getDefaultInstance();
        } else {
            result = this.config;
        }

        return result;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // the method index is mapped through the generated table before dispatch
        switch (ProtoConfigSwitch.METHODS[method - 1]) {
            case 1:
                return new ProtoConfig();
            case 2:
                return new ProtoConfigBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] args = new Object[]{"", ""};
                return new ProtoMessageSchema(DEFAULT_INSTANCE, "", args);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER creates only one
                // DefaultProtoParser, even when several threads ask at once.
                ProtoParser defaultInstance = PARSER;
                if (defaultInstance == null) {
                    synchronized(ProtoConfig.class) {
                        defaultInstance = PARSER;
                        if (defaultInstance == null) {
                            defaultInstance = new DefaultProtoParser();
                            PARSER = defaultInstance;
                        }
                    }
                }

                return defaultInstance;
            case 6:
                return (byte)1;
            default:
                // Any other mapped value throws a NullPointerException through throw null.
                throw null;
        }
    }

}
