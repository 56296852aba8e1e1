/*
 * Message that holds a list of RecordEntry records, starting from the shared ProtoArrayList.EMPTY.
 * addRecord swaps in a mutable copy before writing whenever the current list is not mutable, so a
 * list marked immutable is never written to. clearRecords puts the shared empty list back.
 * dynamicMethod answers by MethodToInvoke ordinal with the byte 1, message info, a new message, a
 * builder, the default instance or a lazily made parser. Ordinal 1 and any unlisted ordinal reach
 * the default branch.
 */
package unnamed;

public final class RecordListMessage extends Context2 {

    private static final RecordListMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
	private int bitField0_;
    private FieldValue unknownFields;
    private ProtoList records_ = ProtoArrayList.EMPTY;

    public static RecordListMessageBuilder newBuilder() {
        return (RecordListMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public final void addRecord(RecordEntry record) {
        ProtoList records = this.records_;
        if (!((AbstractProtoList)records).isMutable) {
            int size = records.size();
            // The copy's capacity is twice the current size: 5 records are copied with room for
            // 10, and an empty list asks for capacity 0.
            this.records_ = records = records.mutableCopyWithCapacity(size + size);
        }

        records.add(record);
    }

    public final void clearRecords() {
        this.records_ = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Context2 argument) {
        switch(method.ordinal()) {
            case 0:
                return (byte)1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", RecordEntry.class, ""});
            case 3:
                return new RecordListMessage();
            case 4:
                return new RecordListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Uses double-checked locking on the class. The volatile PARSER means the parser,
                // which is built from the default instance, is published only once fully made.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(RecordListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
	}

	public final int getRecordsCount() {
        return this.records_.size();
    }

	static {
        RecordListMessage instance = new RecordListMessage();
        DEFAULT_INSTANCE = instance;
        Context2.registerDefaultInstance(RecordListMessage.class, instance);
    }
}
