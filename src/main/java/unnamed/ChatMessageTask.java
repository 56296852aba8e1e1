package unnamed;

import android.os.AsyncTask;

import com.velmeren.chat.ChatRoom;
import com.velmeren.chat.VelmeRenMessage;

import emotion.onekm.ui.chat.ChatDetailActivity;

/**
 * Sends chat messages of a ChatDetailActivity in the background (TaggedDispatcher's "Y" answer),
 * the way the screen's own send does: through its room, answered by MultiTypeCallback kind 6.
 * Nothing is sent while the screen has no room.
 */
public final class ChatMessageTask extends AsyncTask<VelmeRenMessage, Void, Void> {
    public final ChatDetailActivity activity;

    public ChatMessageTask(ChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(VelmeRenMessage... messages) {
        ChatRoom room = activity.getChatRoom();
        if (room != null) {
            for (VelmeRenMessage message : messages) {
                room.sendUserMessage(message, new MultiTypeCallback(activity, message, (byte) 6));
            }
        }
        return null;
    }
}
