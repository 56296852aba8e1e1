package unnamed;

/**
 * Thrown when a response's JSON is not of the expected form.
 */
public class ResponseFormatException extends RuntimeException {
    public ResponseFormatException(String message) {
        super(message);
    }

    public ResponseFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResponseFormatException(Throwable cause) {
        super(cause);
    }
}
