package unnamed;

/**
 * Throws for a missing view or a missing frame clock.
 */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
