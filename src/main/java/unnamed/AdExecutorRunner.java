/*
 * Starts ad work on a background executor when a feature flag allows it. Further flags decide
 * whether the shared tna.a executor is used or a new thread pool is built for this call. The task
 * that runs is a StartAdTask made from this runner, the context and the version info.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdExecutorRunner {

    public final hra config;
    public final w9b settings;

    public AdExecutorRunner(hra config, w9b settings) {
        this.config = config;
        this.settings = settings;
    }

    public final void startAdWork(Context context, VersionInfoParcel version) {
        y6a enabledFlag = f7a.sf;
        // Returns without scheduling anything when the sf flag reads false.
        if (!((Boolean) zzbd.zzc().a(enabledFlag)).booleanValue()) {
            return;
        }

        Executor executor = tna.a;
        y6a threadPoolFlag = f7a.uf;
        // When uf is true, a new pool replaces tna.a for this call only. Core and maximum size are
        // both vf, and the LinkedBlockingQueue is unbounded, so extra tasks wait in the queue
        // instead of adding threads.
        if (((Boolean) zzbd.zzc().a(threadPoolFlag)).booleanValue()) {
            y6a maxThreadsFlag = f7a.wf;
            int maxThreads = ((Integer) zzbd.zzc().a(maxThreadsFlag)).intValue();
            QueueLimiter limiter = new QueueLimiter(maxThreads);
            y6a poolSizeFlag = f7a.vf;
            int poolSize = ((Integer) zzbd.zzc().a(poolSizeFlag)).intValue();
            LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
            TimeUnit unit = TimeUnit.SECONDS;
            executor = new ThreadPoolExecutor(poolSize, poolSize, 10L, unit, queue, limiter);
        }

        executor.execute(new StartAdTask(this, context, version, (byte) 1));
    }
}
