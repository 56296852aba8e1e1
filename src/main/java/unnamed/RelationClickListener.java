package unnamed;

import android.app.Activity;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.ui.profile.activity.ProfileEditRelationshipActivity;

/**
 * The relationship screen's buttons: kind 0 goes back without saving, kind 1 sends the chosen
 * relationship with the rest of the profile as it is. Row index r is stored as r + 12, as the
 * screen reads it back; RelationshipEditCallback handles the answer.
 */
public final class RelationClickListener implements View.OnClickListener {
    public final ProfileEditRelationshipActivity activity;
    public final byte kind;

    public RelationClickListener(ProfileEditRelationshipActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            return;
        }
        ProfileInfo profileInfo = activity.profileInfo;
        // Without the profile, nothing is sent, as on the birthday and intro screens.
        if (profileInfo == null) {
            return;
        }
        String relationship = String.valueOf(activity.selectedRelation + 12);
        AppUtil.updateProfile("", profileInfo.userStatusMsg, profileInfo.userIntro, ChatRoomHelper.getLanguage(),
                profileInfo.birthday, relationship, profileInfo.hometown, new RelationshipEditCallback(activity));
    }
}
