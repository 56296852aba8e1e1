package unnamed;

import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;

import emotion.onekm.ui.chat.ChatDetailActivity;

import java.util.List;

/**
 * The chat screen's messages after the newest one shown: each is added to the list. With unread
 * messages the list jumps to the first one added; then the room is marked as read. A failure
 * leaves the list as it is.
 */
public final class NextMessagesCallback implements ChatListener2<List<VelmeRenMessage>> {
    public final ChatDetailActivity activity;
    public final byte kind;

    public NextMessagesCallback(ChatDetailActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(List<VelmeRenMessage> messages) {
        ChatMessageAdapter adapter = activity.getChatDetailAdapter();
        int firstAdded = adapter.getItemCount();
        for (VelmeRenMessage message : messages) {
            adapter.addMessage(message);
        }
        ChatRoom room = activity.getChatRoom();
        if (room == null) {
            return;
        }
        if (room.getUnreadMessageCount() > 0) {
            activity.scrollToPositionIfNeeded(firstAdded);
        }
        room.markAsRead();
    }

    @Override
    public final void onFailure(int code, Exception exception) {
    }
}
