/*
 * Checked exception that carries a message and, optionally, a cause.
 */
package unnamed;

public final class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
