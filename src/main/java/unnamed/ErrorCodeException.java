/*
 * Exception carrying a numeric error code alongside either a cause or a message.
 */
package unnamed;

public final class ErrorCodeException extends Exception {
    public final short errorCode;

    public ErrorCodeException(int errorCode, Exception cause) {
        super(cause);
        // The cast to short wraps large codes, so 70000 is stored as 4464.
        this.errorCode = (short) errorCode;
    }

    public ErrorCodeException(int errorCode, String message) {
        super(message);
        this.errorCode = (short) errorCode;
    }
}
