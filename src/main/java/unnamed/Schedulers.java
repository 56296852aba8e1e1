package unnamed;

import java.util.concurrent.Executors;

/**
 * The scheduler for blocking work off the main thread (MapActivity's reverse geocoding).
 */
public final class Schedulers {
    public static final Scheduler background = new Scheduler(Executors.newCachedThreadPool(run -> {
        Thread thread = new Thread(run, "background");
        thread.setDaemon(true);
        return thread;
    }));

    private Schedulers() {
    }
}
