/*
 * Handles a long click on one chat message. Every kind value leads to the adapter showing that
 * message's menu. The method then returns false, so Android does not treat the long click as
 * consumed.
 */
package unnamed;

import android.view.View;

import com.velmeren.chat.VelmeRenMessage;

/**
 * Long click listener for a chat message.
 */
public final class LongClickListener implements View.OnLongClickListener {
	 public final byte kind;
 	public final ChatMessageAdapter adapter;
    public final VelmeRenMessage message;

	public LongClickListener(ChatMessageAdapter adaptera, VelmeRenMessage message, byte kind) {
        this.kind = kind;
        this.adapter = adaptera;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View view) {
        byte kind = this.kind;
        VelmeRenMessage message = this.message;
        ChatMessageAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                adapter.showMessageMenu(message);
                return false;
            case 2:
            default:
                adapter.showMessageMenu(message);
                return false;
        }
    }
}
