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
 * different things per type. Types 0 to 4 each expect a particular host activity, type 5 expects
 * an Activity, CacheKey and ClickAction, and any other value falls through to the
 * UserSayListActivity branch.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object cancelButton;
    public final KeyEvent.Callback confirmButton;
    public final Object host;
    public final byte type;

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

        // Each branch checks the clicked view by identity, so a view that matches no button is
        // ignored.
        switch (type) {
            case 0:
                AlarmCenterActivity alarmCenterActivity = (AlarmCenterActivity) host;
                if (v == ((RelativeLayout) cancelButton)) {
                    // -1 is Activity.RESULT_OK, so the caller is told to refresh after the alarm
                    // list closes.
                    alarmCenterActivity.setResult(-1);
                    alarmCenterActivity.finish();
                    alarmCenterActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                } else if (v == ((RelativeLayout) confirmButton) && alarmCenterActivity.pageIndex != 0) {
                    ResponseHandler responseHandler = new ResponseHandler(null);
                    SmsVerifyCallback smsVerifyCallback = new SmsVerifyCallback(this, responseHandler, (byte) 2);
                    UserSearchNavigationClickListener params = CallbackHelper.paramsOf("type", "ALL");
                    HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/alarm/confirm.do", params, smsVerifyCallback);
                }
                return;
            case 1:
                ClubInviteSelectActivity clubInviteSelectActivity = (ClubInviteSelectActivity) host;
                if (v == ((RelativeLayout) cancelButton)) {
                    clubInviteSelectActivity.finish();
                } else if (v == ((RelativeLayout) confirmButton) && clubInviteSelectActivity.totalCount() != 0) {
                    Intent intent = new Intent(clubInviteSelectActivity, (Class<?>) ClubInviteSendActivity.class);
                    // Later putAll calls overwrite earlier ones for the same key: recentUsers wins
                    // over invitedUsers, which wins over selectedUsers.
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
                // The category is logged for both answers, so both paths must keep the same label
                // for one evaluateCode.
                if (v == ((RelativeLayout) cancelButton)) {
                    evaluateActivity.submitReview("N");
                    AnalyticsManager.logEvent(evaluateActivity.context, "popup", "Review", category, "BuyNo");
                } else if (v == ((RelativeLayout) confirmButton)) {
                    evaluateActivity.submitReview("Y");
                    AnalyticsManager.logEvent(evaluateActivity.context, "popup", "Review", category, "BuyYes");
                    String updateUrl = AppPrefs.loadAppInfo(evaluateActivity.context).updateUrl;
                    // With no update URL the "Y" answer is still submitted and tracked, but no
                    // store page opens.
                    if (updateUrl != null) {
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
                    // The message carries the platform name and OS release and goes to the
                    // clipboard for the user to paste when asking for help.
                    String contactMessage = findIdActivity.getString(R.string.common_contact_message, "Android", Build.VERSION.RELEASE);
                    ClipboardHelper.copy(findIdActivity, contactMessage);
                } else if (v == findIdActivity.nextRippleView) {
                    findIdActivity.requestFindId();
                }
                return;
            case 4:
                FindPasswordActivity findPasswordActivity = (FindPasswordActivity) host;
                if (v == ((RelativeLayout) cancelButton)) {
                    findPasswordActivity.finish();
                    findPasswordActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                } else if (v == ((RelativeLayout) confirmButton)) {
                    String passwordContactMessage = findPasswordActivity.getString(R.string.common_contact_message, "Android", Build.VERSION.RELEASE);
                    ClipboardHelper.copy(findPasswordActivity, passwordContactMessage);
                } else if (v == findPasswordActivity.nextRippleView) {
                    findPasswordActivity.requestPasswordReset();
                }
                return;
            // Here confirmButton holds the Activity, cancelButton the CacheKey whose name is the
            // target URL, and host the ClickAction.
            case 5:
                Activity activity = (Activity) confirmButton;
                CacheKey cacheKey = (CacheKey) cancelButton;
                String actionUrl = cacheKey.name;
                ClickAction clickAction = (ClickAction) host;
                if (clickAction.logger != null) {
                    EmailVerifier.log("Calling callback for click action");
                    MetricsLogger metricsLogger = (MetricsLogger) clickAction.logger;
                    // Metrics are recorded only when auto init is enabled; otherwise only a
                    // warning is logged.
                    if (((ZipSetupHandler) metricsLogger.config).isAutoInitEnabled()) {
                        if (actionUrl == null) {
                            metricsLogger.report(FieldKeyAlt.CLICK);
                        } else {
                            FragmentViewModelLazy.record("Attempting to record: message click to metrics logger");
                            MessageCallback messageCallback = new MessageCallback(metricsLogger, cacheKey);
                            Task task = new MessageClickTask(messageCallback, (byte) 0);
                            // The logger is started lazily, just before the first click task is
                            // recorded.
                            if (!metricsLogger.started) {
                                metricsLogger.start();
                            }
                            MetricsLogger.record(task.create(), ((MetricsSink) metricsLogger.sink).executor);
                        }
                    } else {
                        metricsLogger.warn("message click to metrics logger");
                        new TaskCompletionSource<>().getTask();
                    }
                }
                Uri uri = Uri.parse(actionUrl);
                if (uri != null) {
                    String scheme = uri.getScheme();
                    // Only http and https links go to the Chrome custom tab path, and only when
                    // Chrome's CustomTabsService resolves on this device.
                    if (scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                        serviceIntent.setPackage("com.android.chrome");
                        List<ResolveInfo> services = activity.getPackageManager().queryIntentServices(serviceIntent, 0);
                        if (services != null && !services.isEmpty()) {
                            mk1 customTabs = new lk1().a();
                            Intent tabIntent = customTabs.a;
                            // 1073741824 is Intent.FLAG_ACTIVITY_NO_HISTORY and 268435456 is
                            // Intent.FLAG_ACTIVITY_NEW_TASK; the same pair is set on the plain
                            // VIEW intent below.
                            tabIntent.addFlags(1073741824);
                            tabIntent.addFlags(268435456);
                            customTabs.a(activity, uri);
                            // Both exit paths dispatch and then clear pending and logger, so one
                            // ClickAction reports its click only once.
                            clickAction.dispatch(activity);
                            clickAction.pending = null;
                            clickAction.logger = null;
                            return;
                        }
                    }
                }
                Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(viewIntent, 0);
                viewIntent.addFlags(1073741824);
                viewIntent.addFlags(268435456);
                // The intent is resolved first so a link no app can open logs a warning instead of
                // throwing.
                if (resolveInfo != null) {
                    activity.startActivity(viewIntent);
                } else {
                    EmailVerifier.warn("Device cannot resolve intent for: android.intent.action.VIEW");
                }
                clickAction.dispatch(activity);
                clickAction.pending = null;
                clickAction.logger = null;
                return;
            default:
                UserSayListActivity userSayListActivity = (UserSayListActivity) host;
                if (v == ((RelativeLayout) cancelButton)) {
                    userSayListActivity.setResult(-1);
                    userSayListActivity.finish();
                    userSayListActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                } else if (v == ((RelativeLayout) confirmButton)) {
                    userSayListActivity.startActivity(new Intent(userSayListActivity, (Class<?>) UserSayListEditActivity.class));
                }
                return;
        }
    }
}
