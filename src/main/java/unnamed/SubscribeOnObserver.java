package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts a job (its source) when run, which its scheduler does off the calling thread, and passes
 * what it gives on to downstream. task holds the scheduled run, so disposing stops both.
 */
public final class SubscribeOnObserver extends AtomicReference<Disposable> implements SuccessObserver, Disposable, Runnable {
    public final SuccessObserver downstream;
    public final ResponseDispatcher source;
    public final DisposableReference task = new DisposableReference();

    public SubscribeOnObserver(SuccessObserver downstream, ResponseDispatcher source) {
        this.downstream = downstream;
        this.source = source;
    }

    @Override
    public void run() {
        source.subscribe(this);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (!compareAndSet(null, disposable)) {
            disposable.dispose();
        }
    }

    @Override
    public void onSuccess(Object value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
    }

    @Override
    public void dispose() {
        Disposable current = getAndSet(DisposableHelper.DISPOSED);
        if (current != null && current != DisposableHelper.DISPOSED) {
            current.dispose();
        }
        Disposable scheduled = task.getAndSet(DisposableHelper.DISPOSED);
        if (scheduled != null && scheduled != DisposableHelper.DISPOSED) {
            scheduled.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
