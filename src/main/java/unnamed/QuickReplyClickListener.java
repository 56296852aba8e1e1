/*
 * Copies one of three sample texts from a chat screen's binding into the input field on click.
 * Kind selects the sample: 0 the first, 1 the second, any other value the third. The cursor is
 * then placed after the copied text.
 */
package unnamed;

import android.view.View;

import emotion.onekm.ui.chat.ChatDetailActivity;

public final class QuickReplyClickListener implements View.OnClickListener {
    public final byte kind;
    public final ChatDetailBinding holder;

    public QuickReplyClickListener(ChatDetailBinding chatDetailBinding, byte kind) {
        this.kind = kind;
        this.holder = chatDetailBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatDetailBinding chatDetailBinding = this.holder;
        switch (this.kind) {
            case 0: {
                int counter = ChatDetailActivity.NONE;
                // Replaces the whole input rather than appending to it.
                chatDetailBinding.etInput.setText(chatDetailBinding.tvFirstSample.getText());
                // Selection at the sample's length puts the cursor after its last character; for a
                // 5-character sample the cursor lands at 5.
                chatDetailBinding.etInput.setSelection(chatDetailBinding.tvFirstSample.getText().length());
                return;
            }
            case 1: {
                int counter = ChatDetailActivity.NONE;
                chatDetailBinding.etInput.setText(chatDetailBinding.tvSecondSample.getText());
                // Same replace-then-place-cursor steps as kind 0, using the second sample.
                chatDetailBinding.etInput.setSelection(chatDetailBinding.tvSecondSample.getText().length());
                return;
            }
            default: {
                int counter = ChatDetailActivity.NONE;
                chatDetailBinding.etInput.setText(chatDetailBinding.tvThridSample.getText());
                // Any kind other than 0 or 1 lands here and uses the third sample.
                chatDetailBinding.etInput.setSelection(chatDetailBinding.tvThridSample.getText().length());
                return;
            }
        }
    }
}
