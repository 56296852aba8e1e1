/*
 * Passes a boolean result to one of two targets chosen by kind: kind 0 forwards it to a
 * HandlerHost's handler, and every other kind may cancel a delayed action.
 */
package unnamed;

import android.os.Handler;

public final class CallbackAdapter implements ResultListener {
    public final byte kind;
    public final Object target;

    public CallbackAdapter(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onResult(boolean result) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Boolean valueOf = Boolean.valueOf(result);
                Handler handler = ((HandlerHost) target).handler;
                // The result is boxed into a message with what set to 1, so the handler receives
                // it on its own thread.
                handler.sendMessage(handler.obtainMessage(1, valueOf));
                return;
            default:
                VelocityTracker2 velocityTracker2 = (VelocityTracker2) target;
                // Only a true result removes the pending action; false leaves it scheduled.
                if (result) {
                    DelayedAction delayedAction = (DelayedAction) velocityTracker2.delegate;
                    delayedAction.handler.removeCallbacks(delayedAction.action);
                    return;
                }
                return;
        }
    }
}
