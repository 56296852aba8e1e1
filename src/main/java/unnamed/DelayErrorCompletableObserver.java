/*
 * Completable observer that moves terminal signals onto a scheduler. onComplete or onError
 * schedules this object as a task, and run() then sends either the stored error or completion
 * downstream on the scheduler's thread. The inherited reference holds first the upstream
 * disposable and then the scheduled task, so dispose() targets whichever is current.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelayErrorCompletableObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
    private static final long serialVersionUID = 8571289934935992137L;

    public final CompletableObserver downstream;
    public final Scheduler scheduler;
    /**
     * Set by onError before scheduling and read then cleared in run(); null when run() executes
     * means completion.
     */
    public Throwable error;

    public DelayErrorCompletableObserver(CompletableObserver actual, Scheduler scheduler) {
        this.downstream = actual;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            // Downstream receives this object, not the upstream disposable, and only when setOnce
            // succeeds.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onComplete() {
        // The scheduled task's disposable takes the place of the upstream one, so disposing now
        // reaches the pending delivery.
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void run() {
        Throwable ex = error;
        if (ex != null) {
            error = null;
            downstream.onError(ex);
        } else {
            downstream.onComplete();
        }
    }
}
