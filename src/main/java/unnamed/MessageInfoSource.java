package unnamed;

/**
 * Gives the message info (the schema) of the protobuf message classes it supports.
 */
public interface MessageInfoSource {
    boolean isSupported(Class cls);

    MessageInfo getFactoryFor(Class cls);
}
