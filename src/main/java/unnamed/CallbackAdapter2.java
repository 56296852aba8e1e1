/*
 * Adapts network callbacks to a chat listener, and does nothing when the listener is null.
 */
package unnamed;

public class CallbackAdapter2 implements NetworkResponseListener {

    final ChatListener2 listener;

    public CallbackAdapter2(ChatListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onException(int code, Exception e) {
        if (null != this.listener) {
            this.listener.onFailure(code, e);
        }
    }

    @Override
    public final void onResponse(Object response) {
        // A response that is not RequestParams throws ClassCastException here; success is then
        // reported with null.
        RequestParams param = (RequestParams) response;
        if (null != this.listener) {
            this.listener.onSuccess(null);
        }
    }
}
