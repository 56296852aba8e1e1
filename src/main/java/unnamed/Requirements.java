package unnamed;

/**
 * Argument checks that throw when a requirement is not met.
 */
public final class Requirements {
    private Requirements() {
    }

    /** Throws IllegalArgumentException with message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Returns value, or throws NullPointerException with message when it is null. */
    public static <T> T notNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
