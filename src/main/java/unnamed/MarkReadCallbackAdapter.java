package unnamed;

/**
 * Answer of marking one chat room read: the listener hears success (with nothing) or the failure.
 */
public class MarkReadCallbackAdapter implements NetworkResponseListener {
    final ChatListener2 listener;

    public MarkReadCallbackAdapter(ChatListener2 listener) {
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
