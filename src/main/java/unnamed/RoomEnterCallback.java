package unnamed;

import com.velmeren.chat.ChatRoom;

import emotion.onekm.ui.chat.ChatDetailActivity;

/**
 * Result of opening the chat screen's room: the room, or the error code, goes to
 * ChatDetailActivity.onChatRoomEntered.
 */
public final class RoomEnterCallback implements ChatListener2<ChatRoom> {
    public final ChatDetailActivity activity;
    public final byte kind;

    public RoomEnterCallback(ChatDetailActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(ChatRoom room) {
        activity.onChatRoomEntered(room, 0);
    }

    @Override
    public final void onFailure(int code, Exception exception) {
        activity.onChatRoomEntered(null, code);
    }
}
