package unnamed;

import android.view.View;
import android.widget.TextView;

import emotion.onekm.ui.login.fragment.EmailVerificationFirstFragment;

/**
 * Clicks of the first e-mail verification page: 0 the cancel text, which asks before leaving, and
 * 1 the next button, which takes the address typed in as the one to verify. Sending the code to it
 * needs the view model's request to the server, which the code does not name yet.
 */
public final class FirstFragmentClick implements View.OnClickListener {
    public final EmailVerificationFirstFragment fragment;
    public final int kind;

    public FirstFragmentClick(EmailVerificationFirstFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            fragment.showCancelDialog();
            return;
        }
        FourViewBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        String email = ((TextView) binding.secondView).getText().toString().trim();
        fragment.inputEmail = email;
        ((EmailVerificationViewModel) fragment.viewModelLazy.getValue()).email = email;
    }
}
