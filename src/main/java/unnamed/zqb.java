/*
 * Passes each success value and each failure of a future to the wqb given at construction,
 * unchanged, on whatever thread the future calls it.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/** Passes a future's outcome to the callback. */
public final class zqb implements FutureCallback<Object> {
    private final wqb callback;

    public zqb(wqb callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }
}
