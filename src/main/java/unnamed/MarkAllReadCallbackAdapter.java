package unnamed;

/**
 * Answer of marking all of the user's chat rooms read: the handler hears success (with nothing) or
 * the failure.
 */
public class MarkAllReadCallbackAdapter implements NetworkResponseListener {
    final ProgressAnimator listener;

    public MarkAllReadCallbackAdapter(ProgressAnimator listener) {
        this.listener = listener;
    }

    @Override
    public final void onException(int code, Exception exception) {
        if (this.listener != null) {
            this.listener.onFailure(code, exception);
        }
    }

    @Override
    public final void onResponse(Object response) {
        if (this.listener != null) {
            this.listener.onSuccess(null);
        }
    }
}
