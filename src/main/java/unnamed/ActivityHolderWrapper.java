package unnamed;

import android.app.Activity;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubMemberListJsonHandler;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.profile.ProfileDataListener;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.model.store.BiddingInfoJsonListener;
import emotion.onekm.model.store.ItemBiddingInfo;
import emotion.onekm.ui.club.activity.ClubInviteFilterActivity;
import emotion.onekm.ui.club.activity.ClubPushSettingActivity;
import emotion.onekm.ui.club.activity.ClubSetSpecialListActivity;

/**
 * Holds the object a callback reports back to (owner; activity when that is a screen), and kind
 * picks the job:
 * 4 a user was blocked from BlockingActivity (owner is its MultiRoleHandler): the screen closes;
 * 8 ClubInviteFilterActivity's distance bar (1 to 199 km; the full range is stored as 0 and 0);
 * 9 the answer to ClubPushSettingActivity's leaving the club: the screen closes with RESULT_OK;
 * 11 the member list of ClubSetSpecialListActivity, which fills its list;
 * 19 ItemClubTodayActivity's bidding info, shown on the main thread (TaskRunnable kind 22).
 */
public final class ActivityHolderWrapper implements ValueCallback, ApiCallback, ProfileDataListener, BiddingInfoJsonListener {
    public final Object owner;
    public final Activity activity;
    public final byte kind;

    public ActivityHolderWrapper(Object owner, byte kind) {
        this.owner = owner;
        this.activity = owner instanceof Activity ? (Activity) owner : null;
        this.kind = kind;
    }

    @Override
    public void onValuesChanged(Number from, Number to) {
        ClubInviteFilterActivity filterActivity = (ClubInviteFilterActivity) owner;
        AppInfo appInfo = filterActivity.appInfo;
        int min = from == null ? 1 : from.intValue();
        int max = to == null ? 199 : to.intValue();
        appInfo.searchDistanceMin = min;
        appInfo.searchDistance = max;
        TextView distanceView = filterActivity.distanceTextView;
        if (min == 1 && max == 199) {
            appInfo.searchDistanceMin = 0;
            appInfo.searchDistance = 0;
            distanceView.setText(R.string.profile_looking_any);
            return;
        }
        CallbackHelper.setCountText(new StringBuilder().append(min).append("-"), max, " km", distanceView);
    }

    @Override
    public void onResponse(Object response) {
        String body = (String) response;
        switch (kind) {
            case 9: {
                ClubPushSettingActivity settingActivity = (ClubPushSettingActivity) owner;
                ErrorAlertable handler = new ErrorAlertable();
                if (handler.parse(body)) {
                    handler.showErrorAlert(settingActivity);
                    return;
                }
                settingActivity.setResult(Activity.RESULT_OK);
                settingActivity.finish();
                settingActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                return;
            }
            default: {
                ClubSetSpecialListActivity listActivity = (ClubSetSpecialListActivity) owner;
                // MultiRoleHandler's addAll_ reads the screen from an ActivityHolder.
                ClubMemberListJsonHandler handler = new ClubMemberListJsonHandler(
                        new MultiRoleHandler(new ActivityHolder(listActivity), kind));
                if (handler.parse(body)) {
                    handler.showErrorAlert(listActivity);
                }
            }
        }
    }

    @Override
    public void onException(int code, Exception exception) {
    }

    @Override
    public void onProfileData(ProfileInfo info) {
        new ActivityAction(this, (byte) 10).invoke();
    }

    @Override
    public void call(ItemBiddingInfo info) {
        activity.runOnUiThread(new TaskRunnable(info, this, (byte) 22));
    }
}
