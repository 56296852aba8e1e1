/*
 * Executor that runs submitted tasks one at a time on a delegate executor. Tasks go into a shared
 * queue. A single QueueWorker is handed to the delegate only when no worker is already running or
 * queued. runState and runCount are read and changed under the queue's monitor to decide when a
 * new worker is needed and whether a handoff is still pending.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SequentialExecutor implements Executor {
    public static final DeferredLogger logger = new DeferredLogger(SequentialExecutor.class);
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public RunState runState;
    public long runCount;
    public final QueueWorker runner;

    public SequentialExecutor(Executor delegate) {
        this.runState = RunState.IDLE;
        this.runCount = 0L;
        this.runner = new QueueWorker(this);
        // getClass() on the argument throws NullPointerException for a null delegate; the same
        // check is applied to each task.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable task) {
        task.getClass();
        long submittedCount;
        WrappedTask wrappedTask;
        synchronized (this.queue) {
            // A task arriving while a worker is running or queued is only appended, and no second
            // worker is submitted.
            if (runState == RunState.RUNNING || runState == RunState.QUEUED) {
                this.queue.add(task);
                return;
            }
            submittedCount = this.runCount;
            // Only the task that triggers a worker is wrapped, so it can be found and removed by
            // identity if the delegate fails.
            wrappedTask = new WrappedTask(task, (byte) 3);
            this.queue.add(wrappedTask);
            runState = RunState.QUEUING;
        }

        try {
            this.delegate.execute(this.runner);
        } catch (Throwable error) {
            synchronized (this.queue) {
                boolean requeued;
                // The wrapped task is withdrawn only while the state is still IDLE or QUEUING. Any
                // non-rejection error, or a rejection whose task was withdrawn, is rethrown. A
                // rejection after the task was already taken is swallowed.
                if (this.runState != RunState.IDLE && this.runState != RunState.QUEUING) {
                    requeued = false;
                } else {
                    requeued = this.queue.removeLastOccurrence(wrappedTask);
                }

                if (!(error instanceof RejectedExecutionException) || requeued) {
                    throw error;
                }

                return;
            }
        }

        // the worker may already have started; only mark as queued if nothing ran since submission
        if (runState == RunState.QUEUING) {
            synchronized (this.queue) {
                if (this.runCount == submittedCount && runState == RunState.QUEUING) {
                    runState = RunState.QUEUED;
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
