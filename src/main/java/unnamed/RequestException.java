package unnamed;

/**
 * Thrown when a request fails; errorCode tells why.
 */
public class RequestException extends RuntimeException {
    public final int errorCode;

    public RequestException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
