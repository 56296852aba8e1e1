package unnamed;

/** Failures for a character that a parser does not accept. */
public final class CharErrors {
    private CharErrors() {
    }

    public static void fail(char c, String message) {
        throw new IllegalArgumentException(message + c);
    }
}
