// Stand-in for needle.Needle (the Needle threading library, not served by the registry):
// runs tasks on one shared background thread pool.
package needle;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Needle {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private Needle() {
    }

    public static BackgroundThreadExecutor onBackgroundThread() {
        return new BackgroundThreadExecutor();
    }

    public static final class BackgroundThreadExecutor implements Executor {
        @Override
        public void execute(Runnable task) {
            BACKGROUND.execute(task);
        }
    }
}
