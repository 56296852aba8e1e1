package unnamed;

/**
 * Answer of the chat login: the listener gets the logged-in user, or the failure.
 */
public class LoginCallbackAdapter implements NetworkResponseListener {
    final ChatListener2 listener;

    public LoginCallbackAdapter(ChatListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onException(int code, Exception exception) {
        if (this.listener != null) {
            this.listener.onFailure(code, exception);
        }
    }

    @Override
    public final void onResponse(Object user) {
        if (this.listener != null) {
            this.listener.onSuccess(user);
        }
    }
}
