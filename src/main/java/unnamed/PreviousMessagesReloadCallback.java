package unnamed;

import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;

import emotion.onekm.ui.chat.ChatDetailActivity;

import java.util.List;

/**
 * Reload of the chat screen's newest history page before a send: the list is replaced, scrolled to
 * the bottom and the room marked as read. A failure leaves the list as it is.
 */
public final class PreviousMessagesReloadCallback implements ChatListener2<List<VelmeRenMessage>> {
    public final ChatDetailActivity activity;
    public final byte kind;

    public PreviousMessagesReloadCallback(ChatDetailActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(List<VelmeRenMessage> messages) {
        ChatRoom room = activity.getChatRoom();
        if (room == null) {
            return;
        }
        activity.getChatDetailAdapter().replaceMessages(room, messages);
        activity.scrollToBottom();
        room.markAsRead();
    }

    @Override
    public final void onFailure(int code, Exception exception) {
    }
}
