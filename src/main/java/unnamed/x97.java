package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/** Passes a future's outcome to the callback, with the result it is tracked for. */
public final class x97 implements FutureCallback<Object> {
    public final byte kind;
    public final arb result;
    private final wqb callback;
    public final boolean flag;

    public x97(byte kind, arb result, wqb callback, boolean flag) {
        this.kind = kind;
        this.result = result;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object value) {
        callback.onSuccess(value);
    }

    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }
}
