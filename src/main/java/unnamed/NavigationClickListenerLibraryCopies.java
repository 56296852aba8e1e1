/*
 * Handles a click on a message that carries an action URL. If the click action has a logger, it
 * first records the click: as a plain click when there is no URL, otherwise as a task run on the
 * sink's executor. Then it opens the URL. An http or https link goes to a Chrome custom tab when
 * Chrome offers the custom tabs service; any other link, or a device without that service, goes to
 * a VIEW intent. On both opening paths, clickAction.dispatch runs and the action's pending and
 * logger are cleared, so a later click on it records nothing.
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
 * NavigationClickListener's type 5, which copies library internals (the click on a Firebase in-app
 * message: metrics, custom tab or browser) and which nothing in the app constructs. The file stays
 * out of the build (build/excluded.txt), like DispatchRunnableLibraryCopies.java.
 */
public final class NavigationClickListenerLibraryCopies implements View.OnClickListener {
    /**
     * Holds the CacheKey whose name is the action URL.
     */
    public final Object cancelButton;
    /**
     * The Activity that opens the link.
     */
    public final KeyEvent.Callback confirmButton;
    /**
     * The ClickAction, whose logger and pending are cleared after each handled click.
     */
    public final Object host;
    public final byte type;

    public NavigationClickListenerLibraryCopies(byte type, KeyEvent.Callback callback, Object host, Object cancelButton) {
        this.type = type;
        this.cancelButton = cancelButton;
        this.confirmButton = callback;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        KeyEvent.Callback confirmButton = this.confirmButton;
        Object cancelButton = this.cancelButton;
        Object host = this.host;
        switch (type) {
            case 5:
                Activity activity = (Activity) confirmButton;
                CacheKey cacheKey = (CacheKey) cancelButton;
                String actionUrl = cacheKey.name;
                ClickAction clickAction = (ClickAction) host;
                if (clickAction.logger != null) {
                    EmailVerifier.log("Calling callback for click action");
                    MetricsLogger metricsLogger = (MetricsLogger) clickAction.logger;
                    // The click is recorded only with auto-init enabled; otherwise
                    // metricsLogger.warn is called instead.
                    if (((ZipSetupHandler) metricsLogger.config).isAutoInitEnabled()) {
                        // Without a URL the click is reported as a plain CLICK. With one, a
                        // MessageClickTask built around the key is run on the sink's executor.
                        if (actionUrl == null) {
                            metricsLogger.report(FieldKeyAlt.CLICK);
                        } else {
                            FragmentViewModelLazy.record("Attempting to record: message click to metrics logger");
                            MessageCallback messageCallback = new MessageCallback(metricsLogger, cacheKey);
                            Task task = new MessageClickTask(messageCallback, (byte) 0);
                            // Starts the logger before the task is recorded, unless started shows
                            // it already runs.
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
                    // Only http and https, in any letter case, are tried in a custom tab; other
                    // schemes go straight to the VIEW intent.
                    if (scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                        serviceIntent.setPackage("com.android.chrome");
                        // The custom tab is used only when Chrome's package offers the custom tabs
                        // service; a null or empty result falls through to VIEW.
                        List<ResolveInfo> services = activity.getPackageManager().queryIntentServices(serviceIntent, 0);
                        if (services != null && !services.isEmpty()) {
                            mk1 customTabs = new lk1().a();
                            Intent tabIntent = customTabs.a;
                            tabIntent.addFlags(1073741824);
                            tabIntent.addFlags(268435456);
                            customTabs.a(activity, uri);
                            // Returns here so the VIEW intent is not launched as well.
                            clickAction.dispatch(activity);
                            clickAction.pending = null;
                            clickAction.logger = null;
                            return;
                        }
                    }
                }
                // Checking resolveActivity first keeps startActivity from throwing
                // ActivityNotFoundException when nothing can open the link; in that case the
                // failure is only logged.
                Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(viewIntent, 0);
                viewIntent.addFlags(1073741824);
                viewIntent.addFlags(268435456);
                if (resolveInfo != null) {
                    activity.startActivity(viewIntent);
                } else {
                    EmailVerifier.warn("Device cannot resolve intent for: android.intent.action.VIEW");
                }
                // Dispatch and the clearing run whether or not an activity was found.
                clickAction.dispatch(activity);
                clickAction.pending = null;
                clickAction.logger = null;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }
}
