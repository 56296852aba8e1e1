/*
 * Provides one shared executor backed by a two-thread pool from ThreadFactoryImpl over an
 * unbounded queue. Tasks beyond the two running threads wait in that queue.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutors {

  public static final ExecutorService executor;

  static {
    ThreadPoolExecutor executorService = new ThreadPoolExecutor(
          2,
          2,
          60,
          TimeUnit.SECONDS,
          new LinkedBlockingQueue<>(),
          new ThreadFactoryImpl((byte) 0));
    // Lets the core threads also stop after 60 idle seconds, so the pool can shrink to zero
    // threads.
    executorService.allowCoreThreadTimeOut(true);
    // Callers receive a wrapper that hides the pool's configuration setters.
    executor = Executors.unconfigurableExecutorService(executorService);
  }
}
