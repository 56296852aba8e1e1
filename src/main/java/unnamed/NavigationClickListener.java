/*
 * Routes a view click to one screen's actions according to type, with host cast to the activity
 * that type expects. In every branch the clicked view is matched by reference against the cancel
 * and confirm views, each cast to RelativeLayout, and cancel is always tested first. Types 3 and 4
 * also check the host's nextRippleView, and a click on none of the views does nothing. Type 5
 * always throws IllegalArgumentException.
 */
package unnamed;

import emotion.onekm.utils.AnalyticsManager;

import emotion.onekm.define.DefineUrlPath;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.tasks.TaskCompletionSource;

import emotion.onekm.R;
import emotion.onekm.ui.club.activity.ClubInviteSelectActivity;
import emotion.onekm.ui.club.activity.ClubInviteSendActivity;
import emotion.onekm.ui.login.FindIdActivity;
import emotion.onekm.ui.login.FindPasswordActivity;
import emotion.onekm.ui.say.activity.UserSayListActivity;
import emotion.onekm.ui.say.activity.UserSayListEditActivity;
import emotion.onekm.utils.AlarmCenterActivity;
import emotion.onekm.utils.EvaluateActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Handles clicks for several screens; type picks the branch, and the three Object fields mean
 * different things per type. Types 0 to 4 each expect a particular host activity, and any other
 * value falls through to the UserSayListActivity branch. Type 5 (a Firebase in-app message's click)
 * copies library internals and stands in NavigationClickListenerLibraryCopies.java.
 */
public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Holds the cancel view. It is typed Object, but every branch casts it to RelativeLayout, so
     * any other view type throws ClassCastException.
     */
    public final Object cancelButton;
    /**
     * Holds the confirm view. KeyEvent.Callback fits because View implements it, and it too is
     * cast to RelativeLayout before the comparison.
     */
    public final KeyEvent.Callback confirmButton;
    public final Object host;
    public final byte type;

    /**
     * The arguments come in a different order from the fields: the second is the confirm view and
     * the last is the cancel view, so swapping them reverses each button's action.
     */
    public NavigationClickListener(byte type, KeyEvent.Callback callback, Object host, Object cancelButton) {
        this.type = type;
        this.cancelButton = cancelButton;
        this.confirmButton = callback;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        byte type = this.type;
        KeyEvent.Callback confirmButton = this.confirmButton;
        Object cancelButton = this.cancelButton;
        Object host = this.host;

        switch (type) {
            case 0:
                AlarmCenterActivity alarmCenterActivity = (AlarmCenterActivity) host;
                if (v == ((RelativeLayout) cancelButton)) {
                    // The caller is told to refresh after the alarm list closes.
                    alarmCenterActivity.setResult(Activity.RESULT_OK);
                    alarmCenterActivity.finish();
                    alarmCenterActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                } else if (v == ((RelativeLayout) confirmButton) && alarmCenterActivity.pageIndex != 0) {
                    // Read as confirmAlarm's reply is: an error shows its alert, else the list
                    // loads again.
                    ConfirmResultHolder responseHandler = new ConfirmResultHolder(null);
                    // Reached only when pageIndex is nonzero, so on page 0 a confirm tap sends
                    // nothing.
                    MultiTypeCallback confirmCallback = new MultiTypeCallback((byte) 2, alarmCenterActivity, responseHandler, false);
                    // The request carries type ALL and is posted to the alarm confirm path under
                    // BASE_API_URL.
                    RequestParams params = CallbackHelper.paramsOf("type", "ALL");
                    HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/alarm/confirm.do", params, confirmCallback);
                }
                return;
            case 1:
                ClubInviteSelectActivity clubInviteSelectActivity = (ClubInviteSelectActivity) host;
                if (v == ((RelativeLayout) cancelButton)) {
                    clubInviteSelectActivity.finish();
                } else if (v == ((RelativeLayout) confirmButton) && clubInviteSelectActivity.totalCount() != 0) {
                    // Runs only when totalCount() is nonzero, so an empty selection does not open
                    // the send screen.
                    Intent intent = new Intent(clubInviteSelectActivity, (Class<?>) ClubInviteSendActivity.class);
                    // The three maps merge with putAll in order, so a key present in several keeps
                    // the last value: recentUsers wins over invitedUsers, which wins over
                    // selectedUsers. The merged HashMap is Serializable, which lets it travel as
                    // an Intent extra.
                    HashMap selected = new HashMap<>();
                    selected.putAll(clubInviteSelectActivity.selectedUsers);
                    selected.putAll(clubInviteSelectActivity.invitedUsers);
                    selected.putAll(clubInviteSelectActivity.recentUsers);
                    intent.putExtra("selectedUser", selected);
                    intent.putExtra("club_id", clubInviteSelectActivity.clubId);
                    clubInviteSelectActivity.startActivity(intent);
                    clubInviteSelectActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
                return;
            case 2:
                EvaluateActivity evaluateActivity = (EvaluateActivity) host;
                String category;
                // Maps the screen's evaluateCode to an analytics category. Any unlisted code, such
                // as 2, yields an empty string that is still logged. For example, code 21 with a
                // confirm tap logs Review, ClubSay_comment and BuyYes.
                switch (evaluateActivity.evaluateCode) {
                    case 0:
                        category = "Say_Like";
                        break;
                    case 1:
                        category = "Say_comment";
                        break;
                    case 20:
                        category = "Club_make";
                        break;
                    case 21:
                        category = "ClubSay_comment";
                        break;
                    case 22:
                        category = "ClubSay_Like";
                        break;
                    case 40:
                        category = "Favorite";
                        break;
                    case 41:
                        category = "Like";
                        break;
                    case 60:
                        category = "Gift";
                        break;
                    case 80:
                        category = "Chat";
                        break;
                    case 81:
                        category = "Club_chat";
                        break;
                    default:
                        category = "";
                        break;
                }
                if (v == ((RelativeLayout) cancelButton)) {
                    // Cancel records an N review and a BuyNo event, and no link is opened.
                    evaluateActivity.submitReview("N");
                    AnalyticsManager.logEvent(evaluateActivity, "popup", "Review", category, "BuyNo");
                } else if (v == ((RelativeLayout) confirmButton)) {
                    evaluateActivity.submitReview("Y");
                    AnalyticsManager.logEvent(evaluateActivity, "popup", "Review", category, "BuyYes");
                    // The link comes from the saved app info; a null updateUrl means confirm only
                    // records the Y review and the event.
                    String updateUrl = AppPrefs.loadAppInfo(evaluateActivity).updateUrl;
                    if (updateUrl != null) {
                        // A device with no app able to view the URL throws
                        // ActivityNotFoundException, which is caught here so the tap does not
                        // crash the screen.
                        try {
                            evaluateActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(updateUrl)));
                        } catch (ActivityNotFoundException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                return;
            case 3:
                FindIdActivity findIdActivity = (FindIdActivity) host;
                if (v == ((RelativeLayout) cancelButton)) {
                    findIdActivity.finish();
                    findIdActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                } else if (v == ((RelativeLayout) confirmButton)) {
                    // The contact message is filled with the platform name and the OS release
                    // string, then placed on the clipboard through ClipboardHelper.
                    String contactMessage = findIdActivity.getString(R.string.common_contact_message, "Android", Build.VERSION.RELEASE);
                    ClipboardHelper.copy(findIdActivity, contactMessage);
                } else if (v == findIdActivity.nextRippleView) {
                    // Reached only when the click hits nextRippleView and neither button.
                    findIdActivity.requestFindId();
                }
                return;
            case 4:
                FindPasswordActivity findPasswordActivity = (FindPasswordActivity) host;
                if (v == ((RelativeLayout) cancelButton)) {
                    findPasswordActivity.finish();
                    findPasswordActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                } else if (v == ((RelativeLayout) confirmButton)) {
                    // Same clipboard flow as type 3, with this screen's own next view starting the
                    // reset request instead.
                    String passwordContactMessage = findPasswordActivity.getString(R.string.common_contact_message, "Android", Build.VERSION.RELEASE);
                    ClipboardHelper.copy(findPasswordActivity, passwordContactMessage);
                } else if (v == findPasswordActivity.nextRippleView) {
                    findPasswordActivity.requestPasswordReset();
                }
                return;
            case 5:
                throw new IllegalArgumentException("NavigationClickListener type 5 is a library copy kept in NavigationClickListenerLibraryCopies.java, out of the build");
            default:
                // Any type other than 0 to 5 lands here, so an unexpected value needs a
                // UserSayListActivity host or the cast throws.
                UserSayListActivity userSayListActivity = (UserSayListActivity) host;
                if (v == ((RelativeLayout) cancelButton)) {
                    // RESULT_OK is set before finish so that the caller's result callback receives
                    // it.
                    userSayListActivity.setResult(Activity.RESULT_OK);
                    userSayListActivity.finish();
                    userSayListActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                } else if (v == ((RelativeLayout) confirmButton)) {
                    userSayListActivity.startActivity(new Intent(userSayListActivity, (Class<?>) UserSayListEditActivity.class));
                }
                return;
        }
    }
}
