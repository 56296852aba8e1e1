package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import emotion.onekm.ui.login.fragment.EmailVerificationSecondFragment;

/**
 * Clicks of the second e-mail verification page: 0 the back image, handled as the back key (the
 * page goes back to the address page), and 1 the cancel text, which closes the verification.
 * 2 (next: check the code), 3 (send the code again) and 4 (the code guide) need the view model's
 * requests to the server, which the code does not name yet; they do nothing until then.
 */
public final class SecondFragmentClick implements View.OnClickListener {
    public final EmailVerificationSecondFragment fragment;
    public final int kind;

    public SecondFragmentClick(EmailVerificationSecondFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        switch (kind) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
