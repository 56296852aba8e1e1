package unnamed;

import java.io.IOException;

/**
 * Small error helpers shared by several callers: log a caught error, pass a caught one on
 * unchanged (an interruption keeps the thread's interrupted flag and goes on as an unchecked
 * exception), or fail with an I/O error of the given code.
 */
public final class Id3Options {
    private Id3Options() {
    }

    public static void logError(Throwable error) {
        error.printStackTrace();
    }

    public static void rethrow(Throwable error) {
        if (error instanceof InterruptedException) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(error);
        }
        Id3Options.<RuntimeException>throwUnchecked(error);
    }

    public static void raise(Throwable error) {
        Id3Options.<RuntimeException>throwUnchecked(error);
    }

    /** Fails with an IOException whose message is the error code, such as SERVICE_NOT_AVAILABLE. */
    public static void throwError(String code) {
        Id3Options.<RuntimeException>throwUnchecked(new IOException(code));
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void throwUnchecked(Throwable error) throws E {
        throw (E) error;
    }
}
