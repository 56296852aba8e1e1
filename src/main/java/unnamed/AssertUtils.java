package unnamed;

/** Checks of the call code that stop it where a condition it relies on does not hold. */
public final class AssertUtils {
    private AssertUtils() {
    }

    /** Fails the check: throws an AssertionError with the message. */
    public static void fail(String message) {
        throw new AssertionError(message);
    }
}
