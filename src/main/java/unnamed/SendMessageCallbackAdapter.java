package unnamed;

import com.velmeren.chat.VelmeRenMessage;

/**
 * The answer to sending a chat message: success carries the VelmeRenMessage of its "message"
 * member, as the server stored it.
 */
public class SendMessageCallbackAdapter implements NetworkResponseListener {
    final ChatListener2 listener;

    public SendMessageCallbackAdapter(ChatListener2 listener) {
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
        RequestParams params = (RequestParams) response;
        VelmeRenMessage message = new VelmeRenMessage(params.getAsJsonObject("message"));
        if (this.listener != null) {
            this.listener.onSuccess(message);
        }
    }
}
