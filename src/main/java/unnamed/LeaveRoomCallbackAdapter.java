/*
 * Forwards network callbacks to a ChatListener2. An exception passes on with its code, and a
 * response is cast to RequestParams and ends in onSuccess(null). When the listener is null, both
 * callbacks do nothing.
 */
package unnamed;

public class LeaveRoomCallbackAdapter implements NetworkResponseListener {
    final ChatListener2 listener;

    public LeaveRoomCallbackAdapter(ChatListener2 listener) {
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
        RequestParams params = (RequestParams)response;
        if (this.listener != null) {
            this.listener.onSuccess(null);
        }

    }
}
