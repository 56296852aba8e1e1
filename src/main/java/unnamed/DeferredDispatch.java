/*
 * A Runnable that carries a deferred callback and uses its mode to pick which listener receives a
 * stored byte code. Mode 0 forwards the code and payload to a listener entry's listener. Mode 1
 * passes a dispatch context's index and period id to a session listener held as payload. Other
 * modes unpack a Pair payload into a session event for the holder's components sink.
 */
package unnamed;

import android.util.Pair;

public final class DeferredDispatch implements Runnable {
    public final Object target;
    public final Object payload;
    public final byte code;

    public final byte mode;

    public DeferredDispatch(Object target, Object payload, int code, byte mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.code = (byte) code;
    }

    /**
     * Always uses mode 0, which dispatches through the listener entry.
     */
    public DeferredDispatch(ListenerEntry target, int code, Object payload) {
        mode = 0;
        this.target = target;
        this.code = (byte) code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((CodeListener) ((ListenerEntry) target).listener).onCode(code, payload);
                return;
            case 1:
                DispatchContext source = (DispatchContext) target;
                ((SessionListener) payload).onSessionEvent(source.index, source.periodId, code);
                return;
            default:
                TaggedCallbackHolder holder = (TaggedCallbackHolder) target;
                Pair value = (Pair) payload;
                ((SessionEventSink) ((PlayerComponents) holder.secondary).sessionSink).onSessionEvent((Integer) value.first, (PeriodKey) value.second, code);
        }
    }
}
