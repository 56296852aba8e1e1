/*
 * Runs tasks on a wrapped Executor, either at once or after a delay. Delayed tasks wait in a
 * priority queue until zzb is called. Only zzb releases them, so it must be called repeatedly for
 * delayed tasks to run.
 */
package unnamed;

import java.util.PriorityQueue;
import java.util.concurrent.Executor;

public final class DelayedExecutor implements HostInfo {
    public final PriorityQueue delayedTasks = new PriorityQueue();
    public final Executor executor;

    public DelayedExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override // unnamed.HostInfo
    public final void postDelayed(Runnable runnable, long delayMs) {
        // A delay of zero or less skips the queue and goes straight to the executor.
        if (delayMs <= 0) {
            this.executor.execute(runnable);
            return;
        }
        // Due times use wall-clock time, so changing the system clock shifts when queued tasks
        // become due.
        long runAtMillis = System.currentTimeMillis() + delayMs;
        DelayedTask delayedTask = new DelayedTask(runnable, runAtMillis);
        PriorityQueue asyncTasks = this.delayedTasks;
        synchronized (asyncTasks) {
            asyncTasks.add(delayedTask);
        }
    }

    @Override // unnamed.HostInfo
    public final void zzb() {
        PriorityQueue dueTasks;
        // Due tasks are collected under the lock and run outside it.
        synchronized (this.delayedTasks) {
            if (this.delayedTasks.isEmpty()) {
                return;
            }
            dueTasks = new PriorityQueue();
            long now = System.currentTimeMillis();
            // The loop stops at the first head that is not yet due, so it relies on DelayedTask
            // ordering the earliest runAtMillis first.
            for (DelayedTask next = (DelayedTask) this.delayedTasks.peek(); next != null && next.runAtMillis <= now; next = (DelayedTask) this.delayedTasks.peek()) {
                dueTasks.add(next);
                this.delayedTasks.poll();
            }
        }
        // Iterating a PriorityQueue follows no set order. A RuntimeException from execute is
        // dropped so the remaining tasks still run.
        for (Object task : dueTasks) {
            DelayedTask delayedTask = (DelayedTask) task;
            try {
                this.executor.execute(delayedTask.runnable);
            } catch (RuntimeException unused) {
            }
        }
    }
}
