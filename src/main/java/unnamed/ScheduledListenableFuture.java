/*
 * Joins two futures into one object: a listenable future that supplies results, completion state
 * and listeners, and a scheduled future that supplies the delay and the ordering. Every result and
 * state query goes to the listenable future, while getDelay and compareTo go to the scheduled one.
 * cancel keeps the two in step by stopping the schedule only after the listenable future has
 * actually been cancelled.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledListenableFuture extends ComparisonUtils implements ScheduledFuture, ListenableFuture, Future {
    public final BaseListenableFuture listenableFuture;
    public final ScheduledFuture scheduledFuture;

    public ScheduledListenableFuture(BaseListenableFuture baseListenableFuture, ScheduledFuture scheduledFuture) {
        super((byte) 10);
        this.listenableFuture = baseListenableFuture;
        this.scheduledFuture = scheduledFuture;
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean cancel) {
        // If the listenable future has already finished or was already cancelled, this returns
        // false and the scheduled future is left alone.
        boolean cancel2 = this.cancelDelegate(cancel);
        if (cancel2) {
            this.scheduledFuture.cancel(cancel);
        }
        return cancel2;
    }

    @Override // java.util.concurrent.Delayed
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        // Ordering in delay queues uses the scheduled future's delay, not the result future's.
        return this.scheduledFuture.compareTo(delayed);
    }

    @Override // java.util.concurrent.Future
    public final Object get() throws InterruptedException, ExecutionException {
        // Blocks until the listenable future finishes; the scheduled future's own result is never
        // read.
        return this.listenableFuture.get();
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduledFuture.getDelay(timeUnit);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.listenableFuture.addListener(runnable, executor);
    }

    public final boolean cancelDelegate(boolean cancel) {
        return this.listenableFuture.cancel(cancel);
    }

    @Override
    public final Object getDelegate() {
        // Exposes the listenable future as the wrapped delegate.
        return this.listenableFuture;
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.listenableFuture.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.listenableFuture.isDone();
    }

    @Override // java.util.concurrent.Future
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.listenableFuture.get(j, timeUnit);
    }
}
