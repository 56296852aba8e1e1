package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing streams whose close failure does not matter to the caller.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Closes stream, ignoring null and any IOException from close.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
            // Nothing to do: the stream is being discarded.
        }
    }

    public static void closeStream(Closeable stream) {
        closeQuietly(stream);
    }
}
