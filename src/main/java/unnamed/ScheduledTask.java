package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTask {
    public ScheduledFuture future;
    public final TaskScheduler owner;
    public final Runnable task;
    public final long delay;

    public ScheduledTask(TaskScheduler owner, Runnable task, long delay) {
        this.owner = owner;
        this.task = task;
        this.delay = delay;
    }
}
