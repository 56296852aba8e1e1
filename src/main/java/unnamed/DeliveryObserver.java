/*
 * Holds one upstream result or error and hands it to downstream from a task run on scheduler. The
 * atomic reference first holds the upstream subscription, then the scheduled task, and finally
 * DISPOSED; dispose cancels whatever it holds at that moment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Passes one job's result or error on to downstream on the given scheduler (MapActivity delivers
 * the geocoded address on the main thread). Disposing it stops the job and a pending delivery.
 */
public final class DeliveryObserver extends AtomicReference<Disposable> implements SuccessObserver, Disposable, Runnable {
    public final SuccessObserver downstream;
    public final Scheduler scheduler;
    private Object value;
    private Throwable error;

    public DeliveryObserver(SuccessObserver downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Only the first subscription is kept; a later one, or one arriving after dispose, is
        // disposed at once.
        if (compareAndSet(null, disposable)) {
            downstream.onSubscribe(this);
        } else {
            disposable.dispose();
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        deliver();
    }

    @Override
    public void onError(Throwable error) {
        this.error = error;
        deliver();
    }

    private void deliver() {
        // Swapping in the scheduled task drops the upstream subscription; if dispose came first,
        // the task just set is disposed too.
        Disposable previous = getAndSet(scheduler.scheduleDirect(this));
        if (previous == DisposableHelper.DISPOSED) {
            dispose();
        }
    }

    @Override
    public void run() {
        // Checked again here, since dispose may land between scheduling and running.
        if (isDisposed()) {
            return;
        }
        if (error != null) {
            downstream.onError(error);
        } else {
            downstream.onSuccess(value);
        }
    }

    @Override
    public void dispose() {
        Disposable current = getAndSet(DisposableHelper.DISPOSED);
        if (current != null && current != DisposableHelper.DISPOSED) {
            current.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
