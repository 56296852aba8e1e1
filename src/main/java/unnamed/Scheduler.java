package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs work on an executor (a background pool or the main thread, see Schedulers and
 * SchedulerSource); the returned handle stops work that has not started yet.
 */
public class Scheduler {
    private final Executor executor;

    public Scheduler(Executor executor) {
        this.executor = executor;
    }

    public Disposable scheduleDirect(Runnable run) {
        AtomicBoolean disposed = new AtomicBoolean();
        executor.execute(() -> {
            if (!disposed.get()) {
                run.run();
            }
        });
        return new Disposable() {
            @Override
            public void dispose() {
                disposed.set(true);
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        };
    }
}
