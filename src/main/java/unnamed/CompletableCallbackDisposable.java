/*
 * Ties a completable source to its observer. The reference holds either the current upstream
 * Disposable2 or the DISPOSED marker, and complete, error and dispose each swap in DISPOSED, so
 * the first of them wins. A terminal signal reaches the observer only if nothing was disposed
 * first, and the previous resource is disposed afterwards even if the observer throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableCallbackDisposable extends AtomicReference implements Disposable2 {
    private static final long serialVersionUID = -2467358622224974244L;
    public final CompletableObserver downstream;

    public CompletableCallbackDisposable(CompletableObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    public final void complete() {
        if (get() != DisposableHelper.DISPOSED) {
            // getAndSet lets one racing caller see a previous value other than DISPOSED, so
            // onComplete runs at most once. The get above only avoids the write when the reference
            // is already disposed.
            Disposable2 andSet = (Disposable2) getAndSet(DisposableHelper.DISPOSED);
            if (andSet != DisposableHelper.DISPOSED) {
                try {
                    this.downstream.onComplete();
                } finally {
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
            }
        }
    }

    public final void error(Throwable e) {
        Throwable th;
        if (e == null) {
            // A null error is replaced with a NullPointerException, so onError is never handed
            // null.
            th = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            th = e;
        }
        if (get() != DisposableHelper.DISPOSED) {
            Disposable2 andSet = (Disposable2) getAndSet(DisposableHelper.DISPOSED);
            if (andSet != DisposableHelper.DISPOSED) {
                try {
                    this.downstream.onError(th);
                    return;
                } finally {
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
            }
        }
        // This is reached only when the reference was already DISPOSED, because a delivered error
        // returns above, so the error is passed to reportUndeliverable instead of to the observer.
        InstantAppChecker.reportUndeliverable(e);
    }

    @Override
    public final String toString() {
        return ResourceUtils.join(CompletableCallbackDisposable.class.getSimpleName(), "{", super.toString(), "}");
    }
}
