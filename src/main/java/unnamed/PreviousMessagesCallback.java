package unnamed;

import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;

import emotion.onekm.ui.chat.ChatDetailActivity;

import java.util.List;

/**
 * The chat screen's first history page: it replaces the list. An empty page falls back to fetching
 * forward from the newest message; otherwise the list scrolls to the bottom. A failure leaves the
 * list as it is.
 */
public final class PreviousMessagesCallback implements ChatListener2<List<VelmeRenMessage>> {
    public final ChatDetailActivity activity;
    public final byte kind;

    public PreviousMessagesCallback(ChatDetailActivity activity, byte kind) {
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
        if (messages.isEmpty()) {
            activity.loadNextMessages();
        } else {
            activity.scrollToBottom();
        }
    }

    @Override
    public final void onFailure(int code, Exception exception) {
    }
}
