package unnamed;

/**
 * Throws for a missing view or an unusable type.
 */
public final class ExceptionUtil {
    private ExceptionUtil() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * The type cannot be used, with its name first in the message.
     */
    public static void raise(Class<?> type, String reason) {
        throw new IllegalArgumentException(type.getName() + reason);
    }
}
