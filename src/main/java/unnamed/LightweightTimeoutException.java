/*
 * A TimeoutException that records no stack frames and carries a byte mode.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class LightweightTimeoutException extends TimeoutException {
    public final byte mode;

    public LightweightTimeoutException(String str, byte mode) {
        super(str);
        this.mode = mode;
    }

    /**
     * Both switch branches clear the trace. This runs inside super(str) before mode is assigned,
     * so mode is still 0 at that point.
     */
    @Override
    public final Throwable fillInStackTrace() {
        switch (this.mode) {
            case (byte) 0:
                synchronized (this) {
                    setStackTrace(new StackTraceElement[0]);
                }
                break;
            default:
                synchronized (this) {
                    setStackTrace(new StackTraceElement[0]);
                }
                break;
        }
        return this;
    }
}
