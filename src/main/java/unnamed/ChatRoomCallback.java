/*
 * Hands a network reply to a ChatListener2. onResponse reads the "chatRoom" JSON object from the
 * RequestParams result and passes a new ChatRoom to onSuccess. onException forwards the code and
 * exception to onFailure.
 */
package unnamed;

import com.velmeren.chat.ChatRoom;

public class ChatRoomCallback implements NetworkResponseListener {

    final ChatListener2 listener;

    public ChatRoomCallback(final ChatListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onException(int code, Exception exception) {
        if(this.listener != null) this.listener.onFailure(code,exception);
    }

    @Override
    public final void onResponse(Object response) {

        final RequestParams result = (RequestParams) response;
        final ChatRoom chatRoom = new ChatRoom(result.get("chatRoom").getAsJsonObject());

        // With a null listener the reply is still parsed, but nobody is told.
        if(this.listener != null) this.listener.onSuccess(chatRoom);
    }
}
