package unnamed;

/**
 * Thrown when a response's JSON cannot be parsed.
 */
public class ResponseParseException extends RuntimeException {
    public ResponseParseException(String message) {
        super(message);
    }

    public ResponseParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResponseParseException(Throwable cause) {
        super(cause);
    }
}
