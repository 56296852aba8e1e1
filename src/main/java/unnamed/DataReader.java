/*
 * Contract for reading unsigned bytes, shorts and byte runs from a source and for skipping ahead.
 * Every method may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface DataReader {
    int readUnsignedByte() throws IOException;

    int readBytes(int length, byte[] buffer) throws IOException;

    short readShort() throws IOException;

    long skip(long count) throws IOException;
}
