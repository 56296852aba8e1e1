package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;

/** Run once the future is done: tells the callback its value or the cause it failed with. */
public final class h9c implements Runnable {
    private final cd4 future;
    private final FutureCallback<Object> callback;

    public h9c(cd4 future, FutureCallback<Object> callback, byte kind) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
