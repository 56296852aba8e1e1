package unnamed;

/**
 * Thrown when a response's JSON text is malformed.
 */
public class ApiResponseException extends RuntimeException {
    public ApiResponseException(String message) {
        super(message);
    }

    public ApiResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiResponseException(Throwable cause) {
        super(cause);
    }
}
