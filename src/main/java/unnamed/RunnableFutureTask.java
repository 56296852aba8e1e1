/*
 * Adapts a Runnable to Callable: call runs it on the caller's thread with that thread recorded as
 * runner, returns null, and in every case, including a throwing run, stores FINISHED and clears
 * runner.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class RunnableFutureTask extends DirectTaskBase implements Callable {
    private static final long serialVersionUID = 1811839108042568751L;

    public RunnableFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final Object call() {
        FutureTask finished = FINISHED;
        this.runner = Thread.currentThread();
        try {
            this.runnable.run();
            return null;
        } finally {
            lazySet(finished);
            this.runner = null;
        }
    }

}
