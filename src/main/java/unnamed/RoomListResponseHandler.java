/*
 * Parses a JSON string response into RequestParams with the Gson instance from GsonManager and
 * passes the result to the wrapped listener. Exceptions pass through unchanged. Parsing runs even
 * when the listener is null, so malformed JSON throws from onResponse in either case.
 */
package unnamed;

import emotion.onekm.utils.json.GsonManager;

public class RoomListResponseHandler implements NetworkResponseListener {
    final NetworkResponseListener listener;

    public RoomListResponseHandler(NetworkResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onException(int code, Exception exception) {
        if (this.listener != null) {
            this.listener.onException(code, exception);
        }

    }

    @Override
    public final void onResponse(Object response) {
        String json = (String)response;
        RequestParams params = GsonManager.getInstance().getGson().fromJson(json, RequestParams.class);
        if (this.listener != null) {
            this.listener.onResponse(params);
        }

    }
}
