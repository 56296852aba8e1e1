package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.velmeren.chat.VelmeRenMessage;

/**
 * The error icon of a chat message whose send failed: a tap shows the progress instead, and a
 * second later the row is dropped, the message loses its failed mark and goes to the adapter's
 * listener to be sent again.
 */
public final class ItemOptionsListener implements View.OnClickListener {
    /** How long the progress shows before the message is sent again. */
    public static final long RESEND_DELAY_MS = 1000L;

    public final ChatMessageAdapter adapter;
    public final ChatMessageViewHolder holder;
    public final int position;
    public final VelmeRenMessage message;

    public ItemOptionsListener(ChatMessageAdapter adapter, ChatMessageViewHolder holder, int position, VelmeRenMessage message) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        holder.errorIcon.setVisibility(View.GONE);
        holder.errorProgress.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The row is found by its message, as its position may have moved since it was bound.
            try {
                adapter.messages.remove(message);
                adapter.requestIds.remove(String.valueOf(message.getRequestId()));
                adapter.notifyDataSetChanged();
                adapter.listener.resendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, RESEND_DELAY_MS);
    }
}
