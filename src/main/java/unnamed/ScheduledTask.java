/*
 * Bundles a Runnable, a ListeningScheduledExecutorService and a delay. future starts as null and
 * is the only field that can be reassigned later.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTask {
    public ScheduledFuture future;
    public final ListeningScheduledExecutorService owner;
    public final Runnable task;
    public final long delay;

    public ScheduledTask(ListeningScheduledExecutorService owner, Runnable task, long delay) {
        this.owner = owner;
        this.task = task;
        this.delay = delay;
    }
}
