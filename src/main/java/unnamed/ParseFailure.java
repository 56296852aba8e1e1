package unnamed;

/**
 * Thrown when parsing a response fails.
 */
public class ParseFailure extends RuntimeException {
    public ParseFailure(String message) {
        super(message);
    }

    public ParseFailure(String message, Throwable cause) {
        super(message, cause);
    }

    public ParseFailure(Throwable cause) {
        super(cause);
    }
}
