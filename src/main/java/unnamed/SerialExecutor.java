/*
 * Serializes tasks onto a delegate executor. Every task goes into one queue, and execute hands the
 * single shared QueueWorker to the delegate only when runState shows no worker queued or running.
 * The queue doubles as the lock for runState and runCount.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SerialExecutor implements Executor{
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<Runnable>();

    public ExecutorState runState = ExecutorState.IDLE;

    public long runCount = 0;

    public final QueueWorker worker = new QueueWorker(this);

    public final Executor delegate;

    public SerialExecutor(Executor delegate) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public void execute(final Runnable r) {
        Preconditions.checkNotNull(r);
        final long oldRunCount;
        final Runnable submission;
        synchronized (queue) {
            // A worker is already running or scheduled, so it will pick up the task.
            if ((runState == ExecutorState.RUNNING) || (runState == ExecutorState.QUEUED)) {
                queue.add(r);
                return;
            }
            // Snapshot taken so that, after the delegate call, a change in runCount shows that a
            // worker has already run.
            oldRunCount = runCount;
            // Wrapped so that this exact submission can be found by removeLastOccurrence if the
            // delegate rejects the worker.
            submission = new QueuedTask(r, (byte) 2);
            queue.add(submission);
            runState = ExecutorState.QUEUING;
        }

        try {
            // Called outside the lock, so the delegate never runs while the queue is held.
            delegate.execute(worker);
        } catch (RuntimeException | Error e) {
            synchronized (queue) {
                // The task is only taken back if no worker has started on it yet.
                boolean removed = (runState == ExecutorState.IDLE || runState == ExecutorState.QUEUING)
                        && queue.removeLastOccurrence(submission);
                // Errors other than rejection are always rethrown. A rejection is rethrown only if
                // the task was taken back; otherwise a worker already holds the task, and the
                // rejection is swallowed.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        // This unsynchronized read is only a fast path; the state is checked again under the lock.
        if (runState == ExecutorState.QUEUING) {
            synchronized (queue) {
                // If a worker ran meanwhile, runCount differs from the snapshot and the state is
                // left as the worker set it, not moved to QUEUED.
                if ((runCount == oldRunCount) && (runState == ExecutorState.QUEUING)) {
                    runState = ExecutorState.QUEUED;
                }
            }
        }
    }

    @Override
    public String toString() {
        return "SequentialExecutor@"
                + System.identityHashCode(this)
                + "{"
                + delegate
                + "}";
    }
}
