/*
 * Wraps a Runnable as a ScheduledTask2 whose time and blocking flag are kept by the superclass.
 * run only delegates to the wrapped Runnable.
 */
package unnamed;

public final class BlockingTask extends ScheduledTask2 {
    public final Runnable task;

    public BlockingTask(Runnable runnable, long time, boolean blocking) {
        super(time, blocking);
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    /**
     * Builds a debug string such as "Task[Foo@<hex>, 500, Non-blocking]" from the task's simple
     * class name, the CoroutineDelegate.hexAddress result, the inherited time and the blocking
     * flag.
     */
    @Override
    public final String toString() {
        String str;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Task[");
        stringBuilder.append(this.task.getClass().getSimpleName());
        stringBuilder.append('@');
        stringBuilder.append(CoroutineDelegate.hexAddress(this.task));
        stringBuilder.append(", ");
        stringBuilder.append(this.time);
        stringBuilder.append(", ");
        if (this.blocking) {
            str = "Blocking";
        } else {
            str = "Non-blocking";
        }
        stringBuilder.append(str);
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
