/*
 * Defines a message type with an optional header and a repeated list of items, and answers the
 * runtime's reflective requests through dynamicMethod. One default instance is created and
 * registered when the class loads. Copies, the immutable wrapper and the parser all start from
 * that instance, and the parser is built lazily on first request.
 */
package unnamed;

import java.util.List;

public final class WrapperMessage extends ProtoMessage {

    private static final WrapperMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private HeaderMessage header;
    private ProtoList items = EmptyList2.EMPTY;

    public WrapperMessage() {
    }

    static {
        WrapperMessage mVar = new WrapperMessage();
        DEFAULT_INSTANCE = mVar;
        ProtoMessage.registerDefaultInstance(WrapperMessage.class, mVar);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The method number is shifted down by one. So 1 returns the byte 1, 3 the message info, 4
        // a new empty message, 5 an immutable wrapper over the default, 6 the default itself and 7
        // the shared parser; other numbers throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            case 7:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", ItemType.class, ""};
                WrapperMessage mVar = DEFAULT_INSTANCE;
                return new RawMessageInfo(mVar, "", objArr);
            case 3:
                return new WrapperMessage();
            case 4:
                return new ImmutableWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser zVar = PARSER;
                if (zVar != null) {
                    return zVar;
                }
                // PARSER is volatile and is checked again under the class lock, so only one
                // LazyParser is created and later calls return it without locking.
                synchronized (WrapperMessage.class) {
                    MessageParser zVar2 = PARSER;
                    if (zVar2 == null) {
                        zVar2 = new LazyParser(DEFAULT_INSTANCE);
                        PARSER = zVar2;
                    }
                    return zVar2;
                }
        }
    }

    public final HeaderMessage getHeader() {
        HeaderMessage mVar = header;
        // A missing header reads as HeaderMessage's default instance, so this getter never returns
        // null.
        return mVar == null ? HeaderMessage.getDefaultInstance() : mVar;
    }

    public final List getItemsList() {
        return items;
    }
}
