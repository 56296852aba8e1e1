package unnamed;

import android.app.Activity;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubMemberListJsonHandler;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.profile.ProfileDataListener;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.model.store.BiddingInfoJsonListener;
import emotion.onekm.model.store.ItemBiddingInfo;
import emotion.onekm.ui.club.activity.ClubInviteFilterActivity;
import emotion.onekm.ui.club.activity.ClubSetSpecialListActivity;
import emotion.onekm.utils.ui.CommonUiControl;

/**
 * Callbacks that report back to a screen (or to the handler that holds one), chosen by kind:
 * <ul>
 * <li>4: the answer to BlockingActivity's block (ProfileFavoriteHandler of MultiRoleHandler kind
 * 6): the block is done, so the screen closes (ActivityAction kind 10).</li>
 * <li>8: ClubInviteFilterActivity's distance slider: 1 to 199 km is any distance, stored as 0 and
 * 0.</li>
 * <li>9: leaving the club from ClubPushSettingActivity: on success the screen closes with
 * RESULT_OK, as the club settings screens do.</li>
 * <li>11: the member list of ClubSetSpecialListActivity, read into its list (MultiRoleHandler's
 * ClubMemberListJsonListener).</li>
 * <li>19: ItemClubTodayActivity's bidding info, shown on the UI thread (TaskRunnable kind 22).</li>
 * </ul>
 */
public final class ActivityHolderWrapper implements ApiCallback, ProfileDataListener, ValueCallback, BiddingInfoJsonListener {
    public final Object owner;
    /** The owner, as the screen that the bidding info is shown on (kind 19). */
    public final Object activity;
    public final byte kind;

    public ActivityHolderWrapper(Object owner, byte kind) {
        this.owner = owner;
        this.activity = owner;
        this.kind = kind;
    }

    @Override
    public void onProfileData(ProfileInfo info) {
        new ActivityAction(this, (byte) 10).invoke();
    }

    @Override
    public void onValuesChanged(Number from, Number to) {
        ClubInviteFilterActivity activity = (ClubInviteFilterActivity) owner;
        AppInfo appInfo = activity.appInfo;
        // Null bounds fall back to the slider's ends, 1 and 199.
        appInfo.searchDistanceMin = from == null ? 1 : from.intValue();
        appInfo.searchDistance = to == null ? 199 : to.intValue();
        if (appInfo.searchDistanceMin == 1 && appInfo.searchDistance == 199) {
            appInfo.searchDistanceMin = 0;
            appInfo.searchDistance = 0;
            activity.distanceTextView.setText(R.string.profile_looking_any);
            return;
        }
        // For example, 5 and 30 show "5-30 km", as onCreate shows the stored range.
        activity.distanceTextView.setText(String.format("%d-%d km", appInfo.searchDistanceMin, appInfo.searchDistance));
    }

    @Override
    public void onResponse(Object response) {
        String body = (String) response;
        switch (kind) {
            case 9: {
                Activity activity = (Activity) owner;
                ErrorAlertable handler = new ErrorAlertable();
                if (handler.parse(body)) {
                    CommonUiControl.processErrorMessage(activity, body);
                    return;
                }
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                return;
            }
            default: {
                ClubSetSpecialListActivity activity = (ClubSetSpecialListActivity) owner;
                ClubMemberListJsonHandler handler = new ClubMemberListJsonHandler(new MultiRoleHandler(new ActivityHolder(activity), (byte) 11));
                if (handler.parse(body)) {
                    handler.showErrorAlert(activity);
                }
                return;
            }
        }
    }

    @Override
    public void onException(int code, Exception exception) {
    }

    @Override
    public void call(ItemBiddingInfo info) {
        ((Activity) activity).runOnUiThread(new TaskRunnable(info, this, (byte) 22));
    }
}
