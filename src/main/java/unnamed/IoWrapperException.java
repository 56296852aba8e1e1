package unnamed;

import java.io.IOException;

/**
 * Lets any Throwable travel through code that declares only IOException.
 */
public final class IoWrapperException extends IOException {
    /**
     * Creates a new exception wrapping the given cause.
     */
    public IoWrapperException(final Throwable cause) {
        super(cause);
    }
}
