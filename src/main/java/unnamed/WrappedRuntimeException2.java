/*
 * Unchecked exception carrying a cause, with or without a message; both constructors just pass
 * their arguments to RuntimeException.
 */
package unnamed;

public final class WrappedRuntimeException2 extends RuntimeException {
    public WrappedRuntimeException2(String message, Throwable exception) {
        super(message, exception);
    }

    public WrappedRuntimeException2(Throwable cause) {
        super(cause);
    }
}
