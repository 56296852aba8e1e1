/*
 * CancellationException whose fillInStackTrace stores an empty stack trace instead of capturing
 * frames. It returns this, so creating and throwing it works as usual.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public LightweightCancellationException(String message) {
        super(message);
    }
}
