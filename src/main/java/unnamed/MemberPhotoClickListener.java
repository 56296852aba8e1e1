package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.ui.profile.activity.UserProfileActivity;

/**
 * A club member's photo outside a list (the leader row of ClubSetSpecialActivity, kind 11): opens
 * the member's profile, not one's own.
 */
public final class MemberPhotoClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ClubMemberInfo member;
    public final byte kind;

    public MemberPhotoClickListener(Activity activity, ClubMemberInfo member, byte kind) {
        this.activity = activity;
        this.member = member;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String userId = "" + member.userId;
        if (userId.equals(AppPrefs.loadLoginInfo(activity).userId)) {
            return;
        }
        Intent intent = new Intent(activity, UserProfileActivity.class);
        intent.putExtra("userID", userId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
