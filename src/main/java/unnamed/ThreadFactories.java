package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Thread factories that number their threads.
 */
public final class ThreadFactories {
    private ThreadFactories() {
    }

    /**
     * Daemon threads named by nameFormat with a running count from 0, e.g. "grpc-okhttp-%d" gives
     * grpc-okhttp-0, grpc-okhttp-1 ...
     */
    public static ThreadFactory named(final String nameFormat) {
        final AtomicLong count = new AtomicLong();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                thread.setName(String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
