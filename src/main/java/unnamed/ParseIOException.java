package unnamed;

/**
 * Thrown when the JSON text of a response cannot be read.
 */
public class ParseIOException extends RuntimeException {
    public ParseIOException(String message) {
        super(message);
    }

    public ParseIOException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParseIOException(Throwable cause) {
        super(cause);
    }
}
