/*
 * Message class in the protobuf-lite style: a shared default instance is registered with
 * BaseSource when the class loads, and dynamicMethod answers framework requests by MethodToInvoke
 * ordinal. It holds a bit field and one int value, and its parser is created once on first request
 * and then shared.
 */
package unnamed;

public final class GeneratedMessage2 extends BaseSource {
    /**
     * Built and registered in the static block, so it exists before any dynamicMethod call can
     * read it.
     */
    private static final GeneratedMessage2 DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in dynamicMethod hands other threads a fully
     * constructed parser.
     */
    private static volatile MessageParser parser = null;
    public static final int BUILDER_METHOD_ID = 1;
    private int bitField0;
    private int value;

    static {
        GeneratedMessage2 defaultInstance = new GeneratedMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        BaseSource.registerDefaultInstance(GeneratedMessage2.class, defaultInstance);
    }

    /**
     * Ordinal 0 returns byte 1, 2 builds the message info, 3 a new empty instance, 4 a builder, 5
     * the default instance and 6 the shared parser; any other ordinal, 1 included, reaches throw
     * null and raises NullPointerException.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke method, BaseSource arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] arr = {"", "", ValueKind.verifier()};
                return new RawMessageInfo(GeneratedMessage2.DEFAULT_INSTANCE, "", arr);
            case 3:
                return new GeneratedMessage2();
            case 4:
                return new GeneratedMessageBuilder(GeneratedMessage2.DEFAULT_INSTANCE);
            case 5:
                return GeneratedMessage2.DEFAULT_INSTANCE;
            case 6:
                MessageParser result = GeneratedMessage2.parser;
                if (result == null) {
                    // double-checked lazy creation of the parser
                    synchronized (GeneratedMessage2.class) {
                        // Re-read under the lock so that two threads which both saw null still
                        // create only one parser.
                        result = GeneratedMessage2.parser;
                        if (result == null) {
                            result = new ParserFactory(GeneratedMessage2.DEFAULT_INSTANCE);
                            GeneratedMessage2.parser = result;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }
}
