/*
 * An IOException that carries a retryable flag.
 */
package unnamed;

import java.io.IOException;

public class FlaggedIOException extends IOException {
    /**
     * Starts false; no constructor takes it, so the code that throws the exception must set it
     * after construction.
     */
    public boolean retryable;

    public FlaggedIOException(String message) {
        super(message);
    }

    public FlaggedIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
