/*
 * Named storage that opens an input stream for a StorageKey and an output stream for given
 * WriteOptions; either call may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StorageBackend {
    String getName();

    InputStream openInput(StorageKey id) throws IOException;

    OutputStream openOutput(WriteOptions options) throws IOException;
}
