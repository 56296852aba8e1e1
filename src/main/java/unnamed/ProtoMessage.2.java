/*
 * Protobuf-lite style message whose dynamicMethod answers the runtime's requests by ordinal: the
 * initialization flag, schema info, new instances, builders, the shared default instance and a
 * lazily made parser. addElement appends to the element list and copies that list first when it is
 * frozen.
 */
package unnamed;

public final class ProtoMessage extends Context2 {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private int bitField;
    private InnerConfig innerConfig;
    private int valueCount;
    /**
     * Starts at 2; ordinal 1 sets it to 1 for a non-null argument and to 0 for null.
     */
    private byte memoizedInitialized = 2;
    private ElementList elements = ElementLists.EMPTY;
    private ByteString3 defaultData = ByteString3.EMPTY;
    /**
     * Both byte fields start as the same empty ByteString3.
     */
    private ByteString3 otherData = defaultData;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        // Registering the default instance at class load lets the runtime find it by class.
        Context2.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.Context2
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Context2 context2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return this.memoizedInitialized;
            case 1:
                byte b = 1;
                if (context2 == null) {
                    b = 0;
                }
                this.memoizedInitialized = b;
                return null;
            case 2:
                // Ordinal 2 returns the schema info for the default instance, with Element.class
                // among its objects.
                Object[] objArr = {"", "", "", Element.class, "", "", ""};
                ProtoMessage protoMessage = DEFAULT_INSTANCE;
                return new MessageInfo(protoMessage, "", objArr);
            case 3:
                return new ProtoMessage();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser2 = parser;
                // Double-checked locking on the class creates a single parser, and the volatile
                // field publishes it to other threads.
                if (parser2 == null) {
                    synchronized (ProtoMessage.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ProtoParser(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                // Any other ordinal throws a NullPointerException through throw null.
                throw null;
        }
    }

    public final void addElement(Element element) {
        ElementList elementList = this.elements;
        // A frozen list is replaced by a mutable copy with doubled capacity before adding.
        if (!((AbstractElementList) elementList).modifiable) {
            int size = elementList.size();
            // For example, a frozen list of 3 is copied with capacity 6 and stored back, so later
            // adds reuse the copy.
            elementList = elementList.withCapacity(size + size);
            this.elements = elementList;
        }
        elementList.add(element);
    }
}
