package unnamed;

/**
 * A task as a SerialExecutor queues it when it starts a worker for it: a wrapper of its own, so
 * that exactly this entry can be taken back out of the queue if the delegate refuses the worker.
 */
public final class QueuedTask implements Runnable {
    public final Runnable task;
    public final byte kind;

    public QueuedTask(Runnable task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public String toString() {
        return task.toString();
    }
}
