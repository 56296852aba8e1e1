/*
 * Executor built from a thread factory, adding a public tick count that starts at zero.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class TickingExecutor extends BaseExecutor {
    public long tickCount = 0;

    public TickingExecutor(final ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
