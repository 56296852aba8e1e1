/*
 * Message type whose dynamicMethod answers requests according to the ordinal of the MethodToInvoke
 * passed in. The static block builds one default instance and registers it with BaseSource, and
 * that instance backs the builder, the message info and the parser handed out.
 */
package unnamed;

public final class ProtoRecord extends BaseSource {
    private static final ProtoRecord defaultInstance;
    private static volatile MessageParser parser;
    private int bitField;
    private int intFieldC;
    private int intFieldD;
    private String stringField = "";

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        defaultInstance = protoRecord;
        BaseSource.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, BaseSource message) {
        // Ordinal 0 returns the byte 1, 2 the message info, 3 a new empty record, 4 a builder, 5
        // the default instance, and 6 the shared parser.
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            // The parser is created lazily with double-checked locking: the
                            // volatile field makes the new parser visible to other threads, and
                            // the recheck inside the lock stops two threads from each creating
                            // one.
                            MessageParser compatibilityParser = parser;
                            if (compatibilityParser == null) {
                                synchronized (ProtoRecord.class) {
                                    compatibilityParser = parser;
                                    if (compatibilityParser == null) {
                                        compatibilityParser = new ProtoParser(defaultInstance);
                                        parser = compatibilityParser;
                                    }
                                }
                            }
                            return compatibilityParser;
                        }
                        return defaultInstance;
                    }
                    return new MessageBuilder(defaultInstance);
                }
                return new ProtoRecord();
            }
            return new MessageInfo(defaultInstance, "", new Object[]{"", "", "", ValueVerifier.INSTANCE, ""});
        }
        return (byte) 1;
    }
}
