/*
 * Gives a timeout policy that never expires: the deadline and timeout methods return this same
 * object and checkDeadline does nothing, though a null TimeUnit still fails the null check.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoTimeout extends TimeoutPolicy {
    @Override
    public final TimeoutPolicy withDeadline(long j) {
        return this;
    }

    @Override
    public final void checkDeadline() {
    }

    @Override
    public final TimeoutPolicy withTimeout(long j, TimeUnit timeUnit) {
        timeUnit.getClass();
        return this;
    }
}
