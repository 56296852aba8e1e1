package unnamed;

import android.view.View;

import emotion.onekm.R;
import emotion.onekm.ui.say.activity.SayWriteActivity;

/**
 * Delete button of a photo row in the say writing list: the photo at the row's position (row 0 is
 * the message header) is removed. The write button turns gray only when no photo remains and the
 * message is empty.
 */
public final class PhotoRemoveListener implements View.OnClickListener {
    public final SayWriteAdapter adapter;
    public final int position;
    public final byte kind;

    public PhotoRemoveListener(SayWriteAdapter adapter, int position, byte kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        adapter.photoPaths.remove(position - 1);
        if (adapter.listener != null) {
            SayWriteActivity activity = (SayWriteActivity) adapter.listener.activity;
            boolean empty = adapter.photoPaths.isEmpty()
                    && (adapter.messageEditText == null || adapter.messageEditText.getText().length() == 0);
            activity.binding.btnSend.setBackgroundResource(empty ? R.drawable.btn_gray_selector : R.drawable.btn_write_selector);
        }
        adapter.notifyDataSetChanged();
    }
}
