package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import emotion.onekm.ui.profile.activity.ProfileEditIntroActivity;

/**
 * Shows the intro's length in its counter while it is typed (kind 0, the only one).
 */
public final class IntroTextWatcher implements TextWatcher {
    public final ProfileEditIntroActivity activity;
    public final byte kind;

    public IntroTextWatcher(ProfileEditIntroActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter is looked up after the watcher is attached, so early calls find it null.
        if (activity.lengthView != null) {
            activity.lengthView.setText(String.valueOf(s.length()));
        }
    }
}
