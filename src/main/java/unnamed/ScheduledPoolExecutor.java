/*
 * A ThreadPoolBase built from a ThreadFactory, plus a lastActiveTime field that starts at 0.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ScheduledPoolExecutor extends ThreadPoolBase {
    public long lastActiveTime = 0L;

    public ScheduledPoolExecutor(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
