package unnamed;

import android.view.View;

import emotion.onekm.ui.chat.ChatDetailActivity;

/**
 * Focus on the chat's text input closes the sticker and plus panels (the counterpart of
 * ChatDetailActivity.switchPanel, which opens them and hides the keyboard) and keeps the newest
 * message in sight above the keyboard.
 */
public final class InputFocusListener implements View.OnFocusChangeListener {
    public final ChatDetailBinding binding;
    public final ChatDetailActivity activity;

    public InputFocusListener(ChatDetailBinding binding, ChatDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            binding.detailEmoticons.setVisibility(View.GONE);
            activity.scrollToBottom();
        }
    }
}
