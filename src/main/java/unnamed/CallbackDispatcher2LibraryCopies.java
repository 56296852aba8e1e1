/*
 * Each callback casts target to the type its role needs, so one instance serves just one role. The
 * constructor sets target by kind for the Compose and accessibility roles, while
 * setBreadcrumbReceiver stores target itself for the breadcrumb role. Analytics events then pass
 * through onEvent, which turns the bundle into JSON through bundleToJson and queues it on the
 * crash reporter's worker. The menu callbacks find the panel that owns a menu in the
 * WindowDelegate's panels. The call callbacks hand results to an ApiResultCallback, and the Pangle
 * callbacks log each ad event before passing it to the ad's callback.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import com.quavotor.onekm.OnekmApiListener;
import emotion.onekm.utils.ui.CommonUiControl;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.talralin.util.ADXLogUtil;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.google.ads.mediation.pangle.PangleConstants;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.ads.mediation.pangle.renderer.PangleRewardedAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubSayLikeJsonHandler;
import emotion.onekm.model.common.OkListener;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.profile.ProfilePhotoInfo;
import emotion.onekm.model.say.SayWriteJsonHandler;
import emotion.onekm.model.store.BiddingInfoJsonHandler;
import emotion.onekm.ui.club.activity.ClubCommonListActivity;
import emotion.onekm.ui.club.activity.ClubInviteSendActivity;
import emotion.onekm.ui.club.activity.ClubSayWriteActivity;
import emotion.onekm.ui.club.activity.ClubSettingAdminActivity;
import emotion.onekm.ui.login.InputSmsCodeActivity;
import emotion.onekm.ui.profile.activity.ProfileEditRelationshipActivity;
import emotion.onekm.ui.profile.activity.ProfileLocationActivity;
import emotion.onekm.ui.translate.AdditionalEmailActivity;
import emotion.onekm.ui.translate.AdditionalSmsCodeActivity;

import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CallbackDispatcher2's parts that copy library internals and that nothing in the app constructs
 * or calls, with the interfaces they serve: Compose's composite handlers and the accessibility node
 * provider (the one-argument constructor's kinds 1, 2, 17, 18, 21 and the default), AppCompat's
 * panel menu callback, Crashlytics' analytics breadcrumb receiver, a vararg function adapter,
 * Retrofit's awaited call and the Pangle rewarded ad listener. Moved unchanged out of
 * CallbackDispatcher2.java, which keeps the app's kinds (the ones built with a target); the file
 * stays out of the build (build/excluded.txt), like CallbackDispatcherLibraryCopies.java.
 */
public class CallbackDispatcher2LibraryCopies implements MenuCallback, ObjectFunction, BreadcrumbProvider,
        EventReceiver, NetworkListener, PAGRewardedAdInteractionListener {
    public final byte kind;public Object target;

    /**
     * Kind 1 gets a composite of the default handler followed by the shared handler; kind 2 an
     * accessibility node provider, the API 26 one from Android O on; 18 a ByteArrayReader; 21 a
     * HashSet; 17 no target.
     */
    public CallbackDispatcher2LibraryCopies(byte kind){
        this.kind = kind;
        switch (kind) {
            case 1 -> {
                ComponentHandler[] handlers = {ComponentHandlers.DEFAULT_HANDLER, sharedKey};
                CompositeHandler composite = new CompositeHandler((byte)13);
                composite.handlers = handlers;
                target = composite;
            }
            
            case 2 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    target = new NodeProviderApi26(this);
                } else {
                    target = new NodeProvider(this);
                }
            }

            case 18 -> target = new ByteArrayReader(10);
            case 21 -> target = new HashSet<>();
            case 17 -> target = null;
            default -> target = com.onesignal.y.w;
        }
    }

    /**
     * Handles no command: always returns false.
     */
    public boolean handleCommand(int cmd, int data, Bundle extras) {
        return false;
    }

    /**
     * The result holds the name and a parameters object with each bundle value stored under its
     * key; for "login" with method = "sms" it is {"name":"login","parameters":{"method":"sms"}},
     * and key order follows the bundle.
     */
    public static String bundleToJson(Bundle bundle, String eventName)
            throws JSONException {
        // Create the root JSONObject
        JSONObject root = new JSONObject();

        JSONObject params = new JSONObject();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }

        root.put("name", eventName);
        root.put("parameters", params);

        return root.toString();
    }

    /**
     * Static, so it is set when the class loads, before any constructor of kind 1 reads it.
     */
    public static final SharedHandler sharedKey = new SharedHandler((byte)24);

    /**
     * Wraps the single argument in a one-element array for the vararg function held in target's
     * FunctionHolder.
     */
    @Override
    public Object apply(Object paramObject)
    {
        return ((VarargFunction)((FunctionHolder)target).function).apply(new Object[] { paramObject });
    }

    /**
     * A submenu is matched by its root menu, since panels hold root menus only; with no panels or
     * no match nothing is closed.
     */
    @Override
    public void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing) {
        WindowDelegate delegate = (WindowDelegate) target;
        MenuBuilder rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        PanelState[] panels = delegate.panels;
        int count = panels != null ? panels.length : 0;
        PanelState panel = null;
        for (int i = 0; i < count; i++) {
            PanelState candidate = panels[i];
            if (candidate != null && candidate.menu == menu) {
                panel = candidate;
                break;
            }
        }
        if (panel != null) {
            // For a submenu the panel's close is sent with the root menu, then the panel is closed
            // as if all menus were closing.
            if (isSubMenu) {
                delegate.dispatchPanelClosed(panel.featureId, panel, rootMenu);
                delegate.closePanel(panel, true);
                return;
            }
            delegate.closePanel(panel, allMenusAreClosing);
        }
    }

    /**
     * From then on events reach onEvent; the debug line is written only when that tag is loggable
     * at that level.
     */
    @Override
    public void setBreadcrumbReceiver(BreadcrumbReceiver receiver) {
        this.target = receiver;
        if  (Log.isLoggable("FirebaseCrashlytics", 3))
        Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
    }

    /**
     * Without a receiver the event is dropped; with one, the breadcrumb is "$A$:" plus the JSON,
     * stamped with the milliseconds since the reporter's start time and written by the worker.
     */
    @Override
    public void onEvent(Bundle bundle, String eventName) {
        BreadcrumbReceiver receiver = (BreadcrumbReceiver) target;
        if (receiver != null) {
            try {
                String breadcrumb = "$A$:" + bundleToJson(bundle, eventName);
                CrashReporter reporter = receiver.reporter;
                long elapsed = System.currentTimeMillis() - reporter.startTime;
                ((TaskWorker) reporter.workers.worker).submit(new WriteLogTask(reporter, elapsed, breadcrumb));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * No virtual views are exposed: node info and focus are always null, and extra data is
     * ignored.
     */
    public NodeInfo createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfo findFocus(int focusType) {
        return null;
    }

    public void addExtraData(int virtualViewId, NodeInfo info, String extraDataKey, Bundle arguments) {}

    /**
     * The window callback hears of it only for a root menu, with an action bar, while the delegate
     * is not destroyed; the result is always true.
     */
    @Override
    public boolean onSubMenuOpened(MenuBuilder menu) {
        WindowDelegate delegate = (WindowDelegate) target;
        if (menu == menu.getRootMenu() && delegate.hasActionBar) {
            Window.Callback callback = delegate.window.getCallback();
            if (callback != null && !delegate.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    /**
     * A failed call reaches the callback as a null value with its throwable.
     */
    @Override
    public void onFailure(ApiCall call, Throwable e) {
        ((ApiResultCallback) target).invoke(null, e);
    }

    /**
     * A response with no body becomes a failure carrying an HttpError for that response; otherwise
     * the body's data is passed on with no error.
     */
    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        ApiBody body = (ApiBody) response.body;
        ApiResultCallback callback = (ApiResultCallback) target;
        if (body != null) {
            callback.invoke(body.data, null);
            return;
        }
        callback.invoke(null, Results.failure(new HttpError(response)));
    }

    /**
     * Logging happens even without the ad's e callback; with one, the ad is reported opened and
     * then an impression is recorded.
     */
    @Override
    public void onAdShowed() {
        ADXLogUtil.logAdMobEvent("Pangle", "RewardedAd", "Impression");
        PangleRewardedAd PangleRewardedAd = (PangleRewardedAd) target;
        MediationAdCallback callback = PangleRewardedAd.e;
        if (callback != null) {
    
            callback.onAdOpened();
            PangleRewardedAd.e.reportAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        ADXLogUtil.logAdMobEvent("Pangle", "RewardedAd", "Click");
        MediationAdCallback callback = ((PangleRewardedAd) target).e;
        if (callback != null) {
            callback.reportAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        ADXLogUtil.logAdMobEvent("Pangle", "RewardedAd", "Closed");
        MediationAdCallback callback = ((PangleRewardedAd) target).e;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem pagRewardItem) {
        ADXLogUtil.logAdMobEvent("Pangle", "RewardedAd", "Reward");
        MediationRewardedAdCallback reward = ((PangleRewardedAd) target).e;
        if (reward != null) {
            reward.onUserEarnedReward();
        }
    }

    /**
     * A failed reward is only logged as an SDK error; no ad callback hears of it.
     */
    @Override
    public void onUserEarnedRewardFail(int errorCode, String msg) {
        AdError error = PangleConstants.createSdkError(errorCode, "Failed to reward user: " + msg);
        Log.d(PangleMediationAdapter.TAG, error.toString());
    }
}
