package unnamed;

import android.view.View;

import emotion.onekm.ui.chat.ChatDetailActivity;

/**
 * The chat's "gift" entry in the plus panel. A tap does nothing, as in ChatVelmeRenDetailActivity.
 */
public final class GiftClickListener implements View.OnClickListener {
    public final ChatDetailActivity activity;

    public GiftClickListener(ChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
