package unnamed;

import android.view.View;

import emotion.onekm.R;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.ui.profile.activity.ProfileEditIntroActivity;

/**
 * The intro screen's buttons: kind 0 goes back without saving, kind 1 sends the intro with the
 * rest of the profile as it is (IntroSaveCallback closes the screen once the server accepts it).
 */
public final class IntroClickListener implements View.OnClickListener {
    public final ProfileEditIntroActivity activity;
    public final byte kind;

    public IntroClickListener(ProfileEditIntroActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            if (activity.inputMethodManager != null && activity.introEditText != null) {
                activity.inputMethodManager.hideSoftInputFromWindow(activity.introEditText.getWindowToken(), 0);
            }
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            return;
        }
        ProfileInfo profileInfo = activity.profileInfo;
        // Without the profile, nothing is sent, as on the birthday screen.
        if (profileInfo == null) {
            return;
        }
        String intro = activity.introEditText.getText().toString();
        AppUtil.updateProfile("", profileInfo.userStatusMsg, intro, ChatRoomHelper.getLanguage(),
                profileInfo.birthday, "", profileInfo.hometown, new IntroSaveCallback(activity));
    }
}
