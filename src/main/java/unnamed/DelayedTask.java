/*
 * Works as a worker that borrows a TickingExecutor from a WorkerPool, runs scheduled actions on it
 * and returns it to the pool when disposed. Scheduled actions are tracked in disposables, so
 * disposing this worker disposes them together. When it is returned, the executor is stamped with
 * nanoTime plus the pool's keepAliveNanos and offered back to the queue, either directly or, when
 * releaseOnDispose is set, through this object's run scheduled on the executor itself.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DelayedTask extends Worker implements Runnable {
    public final DisposableSet disposables;
    public final TickingExecutor entry;
    public final AtomicBoolean disposed = new AtomicBoolean();
    public final WorkerPool scheduler;

    public DelayedTask(WorkerPool pool) {
        this.scheduler = pool;
        this.disposables = new DisposableSet((byte) 0);
        TickingExecutor executor;
        if (!pool.allWorkers.disposed) {
            // Reuse a cached executor, or create a new one when none is left
            do {
                if (!pool.queue.isEmpty()) {
                    executor = (TickingExecutor) pool.queue.poll();
                } else {
                    executor = new TickingExecutor(pool.threadFactory);
                    pool.allWorkers.add(executor);
                    break;
                }
            } while (executor == null);
        } else {
            // A disposed pool hands out the shared shutdown executor instead of creating a new
            // one.
            executor = WorkerPoolScheduler.SHUTDOWN_EXECUTOR;
        }
        this.entry = executor;
    }

    @Override
    public final Disposable schedule(ScheduledAction action) {
        // After disposal, new actions get the empty disposable and are not run.
        if (this.disposables.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return this.entry.scheduleActual(action, this.disposables);
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first dispose call go on, so the executor is offered back to
        // the pool once.
        if (this.disposed.compareAndSet(false, true)) {
            this.disposables.dispose();
            boolean z = WorkerPoolScheduler.releaseOnDispose;
            TickingExecutor executor = this.entry;
            if (z) {
                // In this case the return to the pool is itself scheduled on the executor, and run
                // performs it.
                executor.scheduleActual(this, null);
                return;
            }
            WorkerPool pool = this.scheduler;
            pool.getClass();
            // The stamp uses the same computation as run, so both return paths leave the executor
            // in the same state.
            executor.tickCount = System.nanoTime() + pool.keepAliveNanos;
            pool.queue.offer(executor);
        }
    }

    @Override
    public final void run() {
        WorkerPool pool = this.scheduler;
        pool.getClass();
        this.entry.tickCount = System.nanoTime() + pool.keepAliveNanos;
        pool.queue.offer(this.entry);
    }
}
