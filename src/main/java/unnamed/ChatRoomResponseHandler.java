/*
 * Adapts a network callback to a ChatListener2: a success payload becomes a ChatRoom passed to
 * onSuccess, and an exception is forwarded with its code to onFailure.
 */
package unnamed;

import com.velmeren.chat.ChatRoom;

public class ChatRoomResponseHandler implements NetworkResponseListener {
    final ChatListener2 listener;

    public ChatRoomResponseHandler(ChatListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onException(int code, Exception error) {
        ChatListener2 callback = this.listener;
        if (callback != null) {
            callback.onFailure(code, error);
        }

    }

    @Override
    public final void onResponse(Object response) {
        // The response must be a RequestParams holding a JSON object under "chatRoom"; any other
        // shape throws here before the listener is reached.
        RequestParams params = (RequestParams) response;
        ChatRoom room = new ChatRoom(params.get("chatRoom").getAsJsonObject());
        ChatListener2 callback = this.listener;
        if (callback != null) {
            callback.onSuccess(room);
        }

    }
}
