package unnamed;

import android.content.Intent;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.ui.profile.activity.ProfileEditActivity;
import emotion.onekm.ui.profile.activity.ProfileEditBirthdayActivity;
import emotion.onekm.ui.profile.activity.ProfileEditIntroActivity;
import emotion.onekm.ui.profile.activity.ProfileEditRelationshipActivity;
import emotion.onekm.ui.profile.activity.ProfileLocationActivity;
import emotion.onekm.ui.profile.activity.ProfileNicknameActivity;

/**
 * The rows of ProfileEditActivity, told apart by the view clicked: back closes the screen, the
 * photo row opens the photo picker, and the name, relationship, intro, birthday and hometown rows
 * open their edit screens with the current profile. The edit screens save on their own;
 * ProfileEditActivity reloads the profile when it is shown again.
 */
public final class RippleClickListener implements View.OnClickListener {
    public final ProfileEditActivity activity;
    public final View backView;
    public final View editPhotoView;
    public final View nicknameView;
    public final View statusView;
    public final View nowView;
    public final View introView;
    public final View ageView;
    public final View locationView;

    public RippleClickListener(ProfileEditActivity activity, View backView, View editPhotoView, View nicknameView,
                               View statusView, View nowView, View introView, View ageView, View locationView) {
        this.activity = activity;
        this.backView = backView;
        this.editPhotoView = editPhotoView;
        this.nicknameView = nicknameView;
        this.statusView = statusView;
        this.nowView = nowView;
        this.introView = introView;
        this.ageView = ageView;
        this.locationView = locationView;
    }

    @Override
    public final void onClick(View view) {
        if (view == backView) {
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            return;
        }
        if (view == editPhotoView) {
            activity.photoPicker.launchPicker();
            return;
        }
        Intent intent;
        if (view == nicknameView) {
            intent = new Intent(activity, ProfileNicknameActivity.class);
        } else if (view == nowView) {
            intent = new Intent(activity, ProfileEditRelationshipActivity.class);
            intent.putExtra("relationship", activity.profileInfo.relationshipType);
        } else if (view == introView) {
            intent = new Intent(activity, ProfileEditIntroActivity.class);
            intent.putExtra("is_myprofile", "true");
            intent.putExtra("user_intro", activity.profileInfo.userIntro);
        } else if (view == ageView) {
            intent = new Intent(activity, ProfileEditBirthdayActivity.class);
            intent.putExtra("birthday", activity.profileInfo.birthday);
        } else if (view == locationView) {
            intent = new Intent(activity, ProfileLocationActivity.class);
        } else {
            // The status row has no edit screen.
            return;
        }
        intent.putExtra("profile_info", activity.profileInfo);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
