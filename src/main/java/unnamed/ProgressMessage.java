/*
 * Message with an int progress and a long update time. A single default instance is built and
 * registered with Message2 when the class loads, and it backs newBuilder and several dynamicMethod
 * results. dynamicMethod maps the method number through ProgressMessageMethods.ORDINALS to a new
 * message, a builder, message info, the default instance, a parser or the byte 1.
 */
package unnamed;

public final class ProgressMessage extends Message2 {
    private static final ProgressMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private long updatedAt_;
    private int progress_;

    /**
     * The setters are static and write the field directly on the message they are given.
     */
    public static void setProgress(ProgressMessage self, int value) {
        self.progress_ = value;
    }

    public static void setUpdatedAt(ProgressMessage self, long value) {
        self.updatedAt_ = value;
    }

    public static ProgressMessageBuilder newBuilder() {
        return (ProgressMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

	@Override
	public final Object dynamicMethod(int method) {
        switch (ProgressMessageMethods.ORDINALS[method - 1]) {
            case 1:
                return new ProgressMessage();
            case 2:
                return new ProgressMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // The parser is made lazily with double-checked locking. Because PARSER is
                // volatile, a thread that sees it non-null also sees the fully built parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProgressMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte)1;
            default:
                throw null;
        }
    }

	public final int getProgress() {
		return progress_;
	}

	public final long getUpdatedAt() {
        return updatedAt_;
    }

	static {
        ProgressMessage instance = new ProgressMessage();
        DEFAULT_INSTANCE = instance;
        Message2.registerDefaultInstance(ProgressMessage.class, instance);
    }
}
