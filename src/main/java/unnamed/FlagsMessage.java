/*
 * Holds three boolean flags and an int bit field, and answers the generic dynamicMethod requests
 * from Context2 by the ordinal of the MethodToInvoke. Depending on the ordinal it returns the
 * shared default instance, a new empty instance, a builder seeded from the default, a lazily built
 * parser, or message info. The static block creates and registers DEFAULT_INSTANCE during class
 * initialization, so it is set before any instance can call dynamicMethod.
 */
package unnamed;

public final class FlagsMessage extends Context2
{
    /**
     * Built on the first ordinal-6 request and kept afterwards; volatile so the double-checked
     * locking below publishes a fully constructed parser to other threads.
     */
    private static volatile Parser PARSER;
    private static final FlagsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean firstFlag;
    private boolean secondFlag;
    private boolean thirdFlag;
    
    static {
        Context2.registerDefaultInstance(FlagsMessage.class, DEFAULT_INSTANCE = new FlagsMessage());
    }
    
    @Override
    public final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Context2 other) {
        switch (methodToInvoke.ordinal()) {
            default: {
                throw null;
            }
            case 6: {
                Parser parser2;
                // The unlocked read skips locking once the parser exists, and the second read
                // inside the lock stops two threads that both saw null from each creating a
                // parser.
                final Parser parser = parser2 = FlagsMessage.PARSER;
                if (parser == null) {
                    synchronized (FlagsMessage.class) {
                        parser2 = FlagsMessage.PARSER;
                        if (parser2 == null) {
                            parser2 = new ProtoParser(FlagsMessage.DEFAULT_INSTANCE);
                            FlagsMessage.PARSER = parser2;
                        }
                    }
                }
                return parser2;
            }
            case 5: {
                return FlagsMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(FlagsMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new FlagsMessage();
            }
            case 2: {
                final Object[] objects = { "", "", "", "" };
                final FlagsMessage defaultInstance = FlagsMessage.DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
