/*
 * Holds a task executor, a scheduled executor and a retry policy, and wraps a single future into a
 * ShopPointTabBinding that carries them along with a caller tag.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledFlowBuilder {
    public static final EmptyResult DEFAULT;
    public final TaskExecutor dispatcher;
    public final RetryPolicy retryPolicy;
    public final ScheduledExecutorService scheduledExecutor;

    static {
        DEFAULT = EmptyResult.INSTANCE;
    }

    public ScheduledFlowBuilder(TaskExecutor dispatcher, ScheduledExecutorService scheduledExecutor, RetryPolicy retryPolicy) {
        this.dispatcher = dispatcher;
        this.scheduledExecutor = scheduledExecutor;
        this.retryPolicy = retryPolicy;
    }

    /**
     * The future fills both single-item roles and a one-element list; the third argument passed is
     * null.
     */
    public final ShopPointTabBinding buildFlow(cd4 future, Object tag) {
        List list = Collections.singletonList(future);
        return new ShopPointTabBinding(this, tag, null, future, list, future);
    }
}
