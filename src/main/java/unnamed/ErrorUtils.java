package unnamed;

import android.util.Log;

/**
 * Faults found while building views and opening links. report only logs; the others throw.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void report(String message) {
        Log.e("ErrorUtils", message);
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * A link that cannot be opened, with the reason it failed.
     */
    public static void reportError(String message, Throwable cause) {
        throw new IllegalArgumentException(message, cause);
    }
}
