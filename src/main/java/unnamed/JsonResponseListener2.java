/*
 * Wraps a listener and turns a raw String response into RequestParams with Gson before forwarding
 * it; exceptions pass straight through. With a null listener, every call does nothing apart from
 * parsing.
 */
package unnamed;

public class JsonResponseListener2 implements NetworkResponseListener {

    final NetworkResponseListener listener;

    public JsonResponseListener2(NetworkResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onException(int kindValue, Exception object) {
        NetworkResponseListener l = this.listener;
        if (l != null) {
            l.onException(kindValue, object);
        }
    }

    @Override
    public final void onResponse(Object body) {
        String string = (String) body;
        // Parsing runs outside the try, so malformed JSON or a body that is not a String throws to
        // the caller instead of reaching onException.
        RequestParams response = VelmeRenConstants.getGson().fromJson(string, RequestParams.class);
        try {
            if (this.listener != null) {
                this.listener.onResponse(response);
                return;
            }
            return;
        } catch (Exception e) {
            NetworkResponseListener l = this.listener;
            if (l != null) {
                l.onException(500, e);
            }
        }
    }
}
