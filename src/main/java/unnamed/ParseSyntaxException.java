package unnamed;

/**
 * Thrown when a response is not well-formed JSON.
 */
public class ParseSyntaxException extends RuntimeException {
    public ParseSyntaxException(String message) {
        super(message);
    }

    public ParseSyntaxException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParseSyntaxException(Throwable cause) {
        super(cause);
    }
}
