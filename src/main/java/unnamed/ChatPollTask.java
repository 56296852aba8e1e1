package unnamed;

import androidx.appcompat.app.AlertDialog;

import emotion.onekm.R;
import emotion.onekm.ui.chat.ChatDetailActivity;

/**
 * The chat screen's wait guide: posted 30 s ahead on resume and removed once the room's
 * messages load (or on pause), so it shows only when the room has not opened in time. The guide
 * closes with its OK button only.
 */
public final class ChatPollTask implements Runnable {
    public final ChatDetailActivity activity;
    public final byte kind;

    public ChatPollTask(ChatDetailActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("1km")
                .setMessage(R.string.talk_delay_guide)
                .setPositiveButton(R.string.common_ok, null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
