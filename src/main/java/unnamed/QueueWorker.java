package unnamed;

import java.util.logging.Level;

/**
 * The one runner a SerialExecutor hands to its delegate: it takes the queued tasks one after the
 * other, in order, until the queue is empty. A task's RuntimeException is logged and the next task
 * runs; an Error leaves the executor idle and goes on up.
 */
public final class QueueWorker implements Runnable {
    public final SerialExecutor owner;
    public Runnable task;

    public QueueWorker(SerialExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            workOnQueue();
        } catch (Error e) {
            synchronized (owner.queue) {
                owner.runState = ExecutorState.IDLE;
            }
            throw e;
        }
    }

    private void workOnQueue() {
        boolean interrupted = false;
        boolean running = false;
        try {
            while (true) {
                synchronized (owner.queue) {
                    if (!running) {
                        // Another worker already takes tasks from this queue.
                        if (owner.runState == ExecutorState.RUNNING) {
                            return;
                        }
                        owner.runCount++;
                        owner.runState = ExecutorState.RUNNING;
                        running = true;
                    }
                    task = owner.queue.poll();
                    if (task == null) {
                        owner.runState = ExecutorState.IDLE;
                        return;
                    }
                }
                // A task's interrupt is not passed on to the next task, but restored at the end.
                interrupted |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + task, e);
                } finally {
                    task = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public String toString() {
        Runnable current = task;
        return current != null
                ? "SequentialExecutorWorker{running=" + current + "}"
                : "SequentialExecutorWorker{state=" + owner.runState + "}";
    }
}
