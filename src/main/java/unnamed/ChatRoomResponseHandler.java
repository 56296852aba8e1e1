package unnamed;

import com.velmeren.chat.ChatRoom;

public class ChatRoomResponseHandler implements NetworkResponseListener {
    final ResultCallback4 listener;

    public ChatRoomResponseHandler(ResultCallback4 listener) {
        this.listener = listener;
    }

    @Override
    public final void onException(int code, Exception error) {
        ResultCallback4 callback = this.listener;
        if (callback != null) {
            callback.onFailure(code, error);
        }

    }

    @Override
    public final void onResponse(Object response) {
        RequestParams params = (RequestParams) response;
        ChatRoom room = new ChatRoom(params.get("chatRoom").getValues());
        ResultCallback4 callback = this.listener;
        if (callback != null) {
            callback.onSuccess(room);
        }

    }
}
