/*
 * Contract for per-type message operations: creating, merging from a reader, a byte range or
 * another message, writing, sizing, comparing, checking initialization and making immutable.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void makeImmutable(Object message);

    void mergeFromReader(Object message, CodedReader reader, ExtensionRegistry extensionRegistry) throws IOException;

    /**
     * Parse errors surface as ParseException2, while reader merging throws IOException.
     */
    void mergeFromBytes(Object message, byte[] data, int position, int limit, ReaderOptions options) throws ParseException2;

    int getSerializedSizeOf(Message2 message);

    int getSerializedSize(Message2 message);

    boolean equalsMessage(Message2 message, Message2 other);

    void mergeFromMessage(Object message, Object other);

    void writeMessage(Object message, SayListCallback writer) throws IOException;

    Message2 newInstance();

    boolean isInitialized(Object message);
}
