/*
 * Holds a lite protobuf message with a mode, a label, a nested options message and three flags,
 * and tracks field presence in a bit set. One default instance is created and registered when the
 * class loads. Builders, new instances and the parser are all derived from it. The q method
 * answers the runtime's per-method requests by numeric code.
 */
package unnamed;

public final class ProtoOptionsMessage extends GeneratedMessageLite {
    private static final ProtoOptionsMessage defaultInstance;
    private static volatile Parser parser;
    /**
     * Value 1 marks mode as set, 2 the label and 32 locked; no presence bit is read here for the
     * other fields.
     */
    private int presenceBits;
    private int mode;
    private String label = "";
    private ProtoOptions config;
    private boolean enabled;
    private boolean verified;
    private boolean locked;

    static {
        ProtoOptionsMessage instance;
        defaultInstance = instance = new ProtoOptionsMessage();
        GeneratedMessageLite.registerDefaultInstance(ProtoOptionsMessage.class, instance);
    }

    public static ProtoOptionsMessageBuilder newBuilder() {
        return (ProtoOptionsMessageBuilder) defaultInstance.createBuilder();
    }

    /**
     * Presence is recorded as well as the value, so a label that was set can be told apart from
     * one that was never set.
     */
    public final void setLabel(String value) {
        presenceBits |= 2;
        this.label = value;
    }

    @Override
    public final Object q(int method) {
        // After subtracting one, codes map as follows: 1 returns 1 as a byte, 3 message info, 4 a
        // new instance, 5 a builder, 6 the default instance and 7 the parser; any other code, 2
        // included, throws a NullPointerException.
        int idx = method - 1;
        if (idx != 0) {
            if (idx != 2) {
                if (idx != 3) {
                    if (idx != 4) {
                        if (idx != 5) {
                            if (idx != 6) {
                                throw null;
                            }
                            // Lazily creates the shared parser with double-checked locking.
                            Parser result = ProtoOptionsMessage.parser;
                            if (result == null) {
                                synchronized (ProtoOptionsMessage.class) {
                                    result = ProtoOptionsMessage.parser;
                                    if (result == null) {
                                        result = new DefaultInstanceBasedParser(defaultInstance);
                                        ProtoOptionsMessage.parser = result;
                                    }
                                }
                            }
                            return result;
                        } else {
                            return defaultInstance;
                        }
                    } else {
                        return new ProtoOptionsMessageBuilder(defaultInstance);
                    }
                } else {
                    return new ProtoOptionsMessage();
                }
            } else {
                Object[] args = new Object[] {"", "", "", "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", args);
            }
        } else {
            return (byte) 1;
        }
    }

    public final boolean hasMode() {
        return (presenceBits & 1) != 0;
    }

    public final int getMode() {
        return mode;
    }

    public final String getLabel() {
        return label;
    }

    public final ProtoOptions getConfig() {
        ProtoOptions options = this.config;
        // An unset config returns the shared default options instance instead of null, so callers
        // need no null check.
        return options == null ? ProtoOptions.getDefaultInstance() : options;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isVerified() {
        return verified;
    }

    public final boolean hasLocked() {
        return (presenceBits & 32) != 0;
    }

    public final boolean isLocked() {
        return locked;
    }
}
