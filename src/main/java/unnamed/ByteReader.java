/*
 * Declares one method that reads bytes into a byte array, takes two int arguments and may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteReader {
    int read(byte[] bArr, int i, int i2) throws IOException;
}
