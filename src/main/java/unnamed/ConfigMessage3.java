/*
 * A message type whose single dynamicMethod picks its result by the ordinal of the requested
 * operation: a byte flag, message schema info, a fresh instance, a builder, the shared default
 * instance or a lazily built parser. The static initializer creates and registers the default
 * instance once, and the parser is built from it on first request.
 */
package unnamed;

public final class ConfigMessage3 extends Context2 {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_READY = 2;
    private int bitField0;
    private int version_;
    private ExtendedList configItems_ = ProtoArrayList.EMPTY;

    static {
        ConfigMessage3 defaultInstance = new ConfigMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        Context2.registerDefaultInstance(ConfigMessage3.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Context2 other) {
        // Ordinal 0 yields the byte 1, 2 the MessageInfo, 3 a new instance, 4 a builder and 5 the
        // default. Ordinal 1 and any ordinal above 6 reach throw null, which raises a
        // NullPointerException.
        int ordinal = methodToInvoke.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            return ConfigMessage3.DEFAULT_INSTANCE;
                        }
                        if (ordinal == 6) {
                            // This is double-checked locking: the volatile field is read again
                            // inside the class lock, so concurrent first calls create only one
                            // parser.
                            Parser parser2 = ConfigMessage3.PARSER;
                            if (parser2 == null) {
                                synchronized (ConfigMessage3.class) {
                                    parser2 = ConfigMessage3.PARSER;
                                    if (parser2 == null) {
                                        InstanceParser instanceParser = new InstanceParser(ConfigMessage3.DEFAULT_INSTANCE);
                                        ConfigMessage3.PARSER = instanceParser;
                                        return instanceParser;
                                    }
                                }
                            }
                            return parser2;
                        }
                        throw null;
                    }
                } else {
                    return new ConfigMessage3();
                }
                return new ConfigMessage3Builder(ConfigMessage3.DEFAULT_INSTANCE);
            }
            Object[] input = new Object[]{"", "", ConfigItemKind.internalGetVerifier(), ""};
            return new MessageInfo(ConfigMessage3.DEFAULT_INSTANCE, "", input);
        }
        return (byte) 1;
    }
}
