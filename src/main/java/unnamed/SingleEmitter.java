package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands one job's single result to its observer (TaskDispatcher's reverse geocoding for
 * MapActivity): it holds the job's subscription, and DISPOSED once a result went out or the
 * observer stopped listening, so at most one of onSuccess and onError reaches the observer.
 */
public final class SingleEmitter extends AtomicReference<Disposable> implements Disposable {
    public final SuccessObserver observer;

    public SingleEmitter(SuccessObserver observer) {
        this.observer = observer;
    }

    /** Passes error on unless a result already went out; an error after that is dropped. */
    public void onError(Throwable error) {
        Disposable disposed = DisposableHelper.DISPOSED;
        if (get() == disposed) {
            return;
        }
        Disposable previous = getAndSet(disposed);
        if (previous == disposed) {
            return;
        }
        try {
            observer.onError(error);
        } finally {
            if (previous != null) {
                previous.dispose();
            }
        }
    }

    /** The observer stops listening: no result reaches it any more. */
    @Override
    public void dispose() {
        Disposable previous = getAndSet(DisposableHelper.DISPOSED);
        if (previous != null && previous != DisposableHelper.DISPOSED) {
            previous.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
