/*
 * Generated message class whose dynamicMethod answers requests by the ordinal of MethodToInvoke.
 * Ordinal 0 returns the byte 1, 2 returns message info built from field descriptors, 3 a new
 * instance and 4 a builder. Ordinal 5 returns the shared default instance, and 6 a parser created
 * lazily and shared by all callers. The static block registers the default instance with Context2
 * when the class loads.
 */
package unnamed;

public final class ProtoMessage3 extends Context2 {
    private int bitField0;

    private FirstNestedMessage fieldOne_;

    private ThirdNestedMessage fieldThree_;

    private FourthNestedMessage fieldFour_;

    /**
     * Each new instance starts with fieldTwo_ at 1000 rather than 0.
     */
    private int fieldTwo_ = 1000;

    public static final int UNKNOWN = 1;

    public static final int SCHEMA_TWO = 2;

    public static final int SCHEMA_THREE = 3;

    public static final int SCHEMA_FOUR = 4;

    private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();

    /**
     * volatile lets the double-checked locking in case 6 publish a fully built parser to other
     * threads.
     */
    private static volatile Parser PARSER;

    @Override
    public final Object dynamicMethod(
            MethodToInvoke methodToInvoke, Context2 arg) {
        switch (methodToInvoke.ordinal()) {
            case 0 -> {
                return Byte.valueOf((byte) 1);
            }
            case 2 -> {
                Object[] objects =
                        new Object[]{
                                "", "", "", FieldVerifiers.zze(), "", "",
                        };
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3 -> {
                return new ProtoMessage3();
            }
            case 4 -> {
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 6 -> {
                // The read without the lock is the fast path; the second read inside the lock
                // makes sure only one parser is built when threads race.
                Parser wp = PARSER;
                if (wp == null) {
                    synchronized (ProtoMessage3.class) {
                        wp = PARSER;
                        if (wp == null) {
                            wp = new ProtoParser(DEFAULT_INSTANCE);
                            PARSER = wp;
                        }
                    }
                }
                return wp;
            }
        }
        // throw null throws NullPointerException for any ordinal not handled above, such as 1.
        throw null;
    }


    static {
        // Static initializers run in text order, so DEFAULT_INSTANCE already exists when it is
        // registered here.
        Context2.s(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

}
