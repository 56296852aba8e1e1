/*
 * Message type holding a report's code, summary, detail, start time, end time and duration, with a
 * shared default instance and a lazily built parser. Each setter records in bitField0 that its
 * field was set.
 */
package unnamed;

public final class ReportEvent extends Context2 {

    private static volatile MessageParser PARSER;

    private static final ReportEvent DEFAULT_INSTANCE = new ReportEvent();

    /**
     * The bits are code 1, summary 2, start time 4, detail 8, end time 16 and duration 32; for
     * example, setting code and duration gives 33.
     */
    private int bitField0;

    private long startTime;

    private long endTime;

    private long duration;

    private String code = "";

    private String summary = "";

    private String detail = "";

    static {
        Context2.registerDefault(ReportEvent.class, DEFAULT_INSTANCE);
    }

    public static ReportEventBuilder newBuilder() {
        return (ReportEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setSummary(String value) {
        // Rejects null with a NullPointerException before any state changes, as setDetail does.
        value.getClass();

        bitField0 |= 2;
        summary = value;
    }

    public final void setStartTime(long value) {
        bitField0 |= 4;
        startTime = value;
    }

    public final void setDetail(String value) {
        value.getClass();

        bitField0 |= 8;
        detail = value;
    }

    public final void setEndTime(long value) {
        bitField0 |= 16;
        endTime = value;
    }

    public final void setDuration(long value) {
        bitField0 |= 32;
        duration = value;
    }

    @Override
    public final Object invokeMethod(MessageOperation type, Context2 other) {

        // Dispatches on the operation's ordinal: 0 returns 1, 2 the schema info, 3 a new empty
        // message, 4 a builder, 5 the shared default and 6 the parser.
        switch (type.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};

                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ReportEvent();
            case 4:
                return new ReportEventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each creating a parser.
                MessageParser parser = PARSER;

                if (parser == null) {
                    synchronized (ReportEvent.class) {
                        parser = PARSER;

                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw null;
    }

    public final void setCode(String value) {
        bitField0 |= 1;
        code = value;
    }
}
