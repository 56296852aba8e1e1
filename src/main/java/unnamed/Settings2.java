/*
 * A message type holding a boolean initialized flag. Its dispatch method maps an operation id to a
 * byte flag, schema info, a new instance, a wrapper around the default, the default instance
 * itself or a lazily created parser. The static initializer registers the default instance, which
 * already exists because its field initializer runs first in textual order.
 */
package unnamed;

public final class Settings2 extends GeneratedMessage {
    private static volatile MessageParser parser;
    private static final Settings2 DEFAULT_INSTANCE = new Settings2();
    private int bitField0;

    private boolean initialized;

    static {
        GeneratedMessage.registerDefaultInstance(Settings2.class, DEFAULT_INSTANCE);
    }
    public static Settings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int methodId) {
        // Ids are one-based here: id 1 returns the byte 1, 3 the RawMessageInfo, 4 a new instance,
        // 5 an ImmutableWrapper, 6 the default and 7 the parser. Id 2 and any other id hit throw
        // null.
        int ordinal = methodId - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            // The volatile field is re-read under the class lock, so only one
                            // LazyParser is built.
                            MessageParser current = Settings2.parser;
                            if (current == null) {
                                synchronized (Settings2.class) {
                                    current = Settings2.parser;
                                    if (current == null) {
                                        current = new LazyParser(Settings2.DEFAULT_INSTANCE);
                                        Settings2.parser = current;
                                    }
                                }
                            }
                            return current;
                        } else {
                            return Settings2.DEFAULT_INSTANCE;
                        }
                    } else {
                        return new ImmutableWrapper(Settings2.DEFAULT_INSTANCE);
                    }
                } else {
                    return new Settings2();
                }
            } else {
                Object[] objects = new Object[]{"", ""};
                Settings2 defaultInstance = Settings2.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
        } else {
            return (byte) 1;
        }
    }

    public final boolean getInitialized() {
        return this.initialized;
    }
}
