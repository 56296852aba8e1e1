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
 * One class serves many callback interfaces. kind picks the behaviour and fixes what type target
 * must be. Methods cast target without checks, so an instance must only receive the callbacks its
 * kind expects, or a ClassCastException follows.
 */
public class CallbackDispatcher2 implements ChatListener2, TargetHolder, MenuCallback, ApiCallback, ObjectFunction, BreadcrumbProvider,
        OkListener, OnekmApiListener, EventReceiver, NetworkListener, PAGRewardedAdInteractionListener,
        ReadyCallback {
    public final byte kind;public Object target;

    public CallbackDispatcher2(byte kind){
        this.kind = kind;
        switch (kind) {
            case 1 -> {
                // sharedKey is declared further down, but static initializers run before any
                // constructor, so it is already set here.
                ComponentHandler[] handlers = {ComponentHandlers.DEFAULT_HANDLER, sharedKey};
                CompositeHandler composite = new CompositeHandler((byte)13);
                composite.handlers = handlers;
                target = composite;
            }
            
            case 2 -> {
                // API 26 and above get NodeProviderApi26.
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

    public CallbackDispatcher2(Object target,byte kind){
        this.kind = kind;
        this.target = target;
    }

    public CallbackDispatcher2(byte kind, boolean flag) {
        this.kind = kind;
    }

    public boolean handleCommand(int cmd, int data, Bundle extras) {
        return false;
    }

    /**
     * Builds {"name": eventName, "parameters": {...}} from every bundle entry. An empty bundle
     * gives an empty parameters object. JSONObject.put throws JSONException for values it cannot
     * hold, such as non-finite numbers.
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

    @Override
    public Object getTarget() {
        return target;
    }

    public static final SharedHandler sharedKey = new SharedHandler((byte)24);

    public static CallbackDispatcher2 instance;

    private void ignoreException(int id, Exception e) {}

    private void skipException(int id, Exception e) {}

    private void dropException(int id, Exception e) {}

    private void discardException(int id, Exception e) {}

    private void muteException(int id, Exception e) {}

    private void silenceException(int id, Exception e) {}

    private void swallowException(int id, Exception e) {}

    private void ignoreFailure(int id, String message) {}

    private void skipFailure(int id, String message) {}

    private void dropFailure(int id, String message) {}

    @Override
    public Object apply(Object paramObject)
    {
        // The single argument is wrapped in a one-element array for the vararg function.
        return ((VarargFunction)((FunctionHolder)target).function).apply(new Object[] { paramObject });
    }

    @Override
    public void onReady() {}

    /**
     * Throws NullPointerException if target is null, and ClassCastException if it is not a
     * DispatchTarget.
     */
    public void requireTarget() {
        ((DispatchTarget)target).getClass();
    }

    @Override
    public void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing) {
        WindowDelegate delegate = (WindowDelegate) target;
        // A closing submenu is handled through its root menu's panel.
        MenuBuilder rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        PanelState[] panels = delegate.panels;
        // A null panels array counts as no panels. If no panel matches, nothing is closed.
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
            // For a submenu, the close is reported with the root menu and the panel is closed with
            // true, whatever allMenusAreClosing says.
            if (isSubMenu) {
                delegate.dispatchPanelClosed(panel.featureId, panel, rootMenu);
                delegate.closePanel(panel, true);
                return;
            }
            delegate.closePanel(panel, allMenusAreClosing);
        }
    }

    @Override
    public void setBreadcrumbReceiver(BreadcrumbReceiver receiver) {
        this.target = receiver;
        // Level 3 is Log.DEBUG.
        if  (Log.isLoggable("FirebaseCrashlytics", 3))
        Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
    }

    @Override
    public void onEvent(Bundle bundle, String eventName) {
        // Events arriving before a receiver is registered are dropped.
        BreadcrumbReceiver receiver = (BreadcrumbReceiver) target;
        if (receiver != null) {
            try {
                // The breadcrumb is "$A$:" plus the JSON. It carries milliseconds since
                // reporter.startTime and is written on the reporter's worker. A serialization
                // failure only logs a warning.
                String breadcrumb = "$A$:" + bundleToJson(bundle, eventName);
                CrashReporter reporter = receiver.reporter;
                long elapsed = System.currentTimeMillis() - reporter.startTime;
                ((TaskWorker) reporter.workers.worker).submit(new WriteLogTask(reporter, elapsed, breadcrumb));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    public NodeInfo createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfo findFocus(int focusType) {
        return null;
    }

    public void addExtraData(int virtualViewId, NodeInfo info, String extraDataKey, Bundle arguments) {}

    @Override
    public boolean onSubMenuOpened(MenuBuilder menu) {
        WindowDelegate delegate = (WindowDelegate) target;
        // Only root menus are forwarded, and only when there is an action bar. The window callback
        // is skipped when it is null or the delegate is destroyed. The method always returns true.
        if (menu == menu.getRootMenu() && delegate.hasActionBar) {
            Window.Callback callback = delegate.window.getCallback();
            if (callback != null && !delegate.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public void no() {}

    @Override
    public void ok() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The action runs on the main looper 300 ms later, whichever thread calls ok.
        handler.postDelayed(new DelayedAction((ClubCommonListActivity)target,(byte)16)
        , 300L);
    }

    @Override
    public void onException(int id, Exception e) {
        // Only kind 20 reacts, by clearing the loading flag. Other kinds ignore the exception.
        if (kind == 20) {
            ((BiddingViewModel) target).loading.post(Boolean.FALSE);
        }
    }

    @Override
    public void onFailure(int responseCode, String message) {
        if (kind == 19) {
            InputSmsCodeActivity activity = (InputSmsCodeActivity) target;
            activity.hideLoading();
            CommonUiControl.showErrorAlert(activity, activity.getString(R.string.app_name), message, activity.getString(R.string.common_ok));
        }
    }

    @Override
    public void onResponse(Object response) {
        // The response is always cast to String. Any kind not listed is handled as a location
        // edit.
        switch (kind) {
            case 3 -> {
                String result = (String) response;
                AdditionalSmsCodeActivity activity = (AdditionalSmsCodeActivity) target;
                // "true" anywhere in the response counts as success.
                if (result.contains("true")) {
                    activity.startActivity(new Intent(activity, AdditionalEmailActivity.class));
                    activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                } else {
                    CommonUiControl.processErrorMessage(activity, result);
                }
            }

            case 10 -> {
                String result = (String) response;
                ClubInviteSendActivity activity = (ClubInviteSendActivity) target;
                ChatMessageData node = TextJoiner.parse(result);
                // If parsing returns null, myPoint and the text are left unchanged.
                if (node != null) {
                    activity.myPoint = node.asObject().get("point").asInt();
                    String pointText = activity.getString(R.string.common_my_point, Integer.valueOf(activity.myPoint));
                    String countText = activity.getString(R.string.common_chat_item_count,
                            Integer.valueOf(activity.inviteCount + activity.selectedCount));
                    ((TextView) activity.binding.pointText).setText(pointText + "(" + countText + ")");
                }
            }

            case 11 -> {
                String result = (String) response;
                LikeResultDispatcher listener = new LikeResultDispatcher(this, (byte) 10);
                new ClubSayLikeJsonHandler(listener).parse(result);
            }

            case 12 -> {
                String result = (String) response;
                WriteResultDispatcher listener = new WriteResultDispatcher(this, (byte) 12);
                SayWriteJsonHandler handler = new SayWriteJsonHandler(listener);
                // parse returning true is the error case here, so the alert is shown only then.
                if (handler.parse(result)) {
                    handler.showErrorAlert((ClubSayWriteActivity) target);
                }
            }

            case 20 -> {
                String result = (String) response;
                BiddingViewModel viewModel = (BiddingViewModel) target;
                BiddingInfoListener listener = new BiddingInfoListener(viewModel);
                BiddingInfoJsonHandler handler = new BiddingInfoJsonHandler(listener);
                // The loading flag is cleared only when parse returns true. Otherwise it stays as
                // it was.
                if (handler.parse(result)) {
                    viewModel.biddingInfo.post(handler);
                    viewModel.loading.post(Boolean.FALSE);
                }
            }

            case 25 -> {
                String result = (String) response;
                ((ResponseHandler) target).onResponse(result);
            }

            case 28 -> {
                String result = (String) response;
                ProfileEditRelationshipActivity activity = ((RelationshipEditCallback) target).activity;
                if (!activity.jsonHandler.parse(result)) {
                    activity.setResult(-1);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                    EventLogger.logEvent(activity.context, "Myprofile", "Inevent", "Profilesetting", "Now");
                    int relationshipType = activity.relationshipType;
                    // Non-zero types are shifted down by 12 before logging, and 0 is logged as is.
                    // For example, 13 logs "1".
                    int value = relationshipType != 0 ? relationshipType - 12 : relationshipType;
                    EventLogger.logEvent(activity.context, "Setting", "Now", String.format("%d", Integer.valueOf(value)), null);
                } else {
                    activity.jsonHandler.showErrorAlert(activity);
                }
            }

            default -> {
                String result = (String) response;
                ProfileLocationActivity activity = ((LocationEditCallback) target).activity;
                if (!activity.jsonHandler.parse(result)) {
                    activity.setResult(-1);
                    // The keyboard is hidden before finish, while the input view's window token is
                    // still available.
                    activity.inputMethodManager.hideSoftInputFromWindow(activity.inputView.getWindowToken(), 0);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                    EventLogger.logEvent(activity.context, "Myprofile", "Inevent", "Profilesetting", "Location");
                } else {
                    activity.jsonHandler.showErrorAlert(activity);
                }
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 8 -> {
                ArrayList items = ItemCache.items;
                // The items are sorted only when there are two or more, but the listener is
                // notified either way.
                if (items != null && items.size() > 1) {
                    Collections.sort(items, new ItemComparator((byte) 10));
                }
                RefreshListener listener = ((ListController) target).listener;
                if (listener != null) {
                    listener.onRefresh();
                }
            }

            case 13 -> {
                Collection collection = (ArrayList) result;
                BaseBillingActivity activity = (ClubSettingAdminActivity) target;
                LoginInfo info = AppPrefs.loadLoginInfo(activity.context);
                // The owner flag is true only for a non-null, non-empty list.
                info.isClubOwner = collection != null && !collection.isEmpty();
                AppPrefs.saveLoginInfo(activity.context, info);
            }

            case 16 -> {
                Integer point = (Integer) result;
                // The number is formatted with default-locale grouping. Any failure, including a
                // null point, is printed and ignored.
                try {
                    Format format = NumberFormat.getInstance();
                    ((TextView) ((PointPage) target).binding.pointText).setText(format.format(point));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            case 19 -> {
                LoginInfo info = (LoginInfo) result;
                InputSmsCodeActivity activity = (InputSmsCodeActivity) target;
                activity.hideLoading();
                activity.handleLogin(info);
            }

            default -> {
                ProfilePhotoInfo info = (ProfilePhotoInfo) result;
                ((PhotoInfoCallback) target).owner.applyPhotoInfo(info);
            }
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable e) {
        ((ApiResultCallback) target).invoke(null, e);
    }

    @Override
    public void onFailure(int id, Exception e) {}

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        // A null body becomes a failure wrapping the response. The callback gets exactly one of
        // data or error.
        ApiBody body = (ApiBody) response.body;
        ApiResultCallback callback = (ApiResultCallback) target;
        if (body != null) {
            callback.invoke(body.data, null);
            return;
        }
        callback.invoke(null, Results.failure(new HttpError(response)));
    }

    @Override
    public void onAdShowed() {
        ADXLogUtil.logAdMobEvent("Pangle", "RewardedAd", "Impression");
        PangleRewardedAd PangleRewardedAd = (PangleRewardedAd) target;
        // Each ad event is logged first, then forwarded only when a mediation callback is present.
        MediationAdCallback callback = PangleRewardedAd.e;
        if (callback != null) {
    
            // Opened is reported before the impression.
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

    @Override
    public void onUserEarnedRewardFail(int errorCode, String msg) {
        // A failed reward is only logged, and no callback is told.
        AdError error = PangleConstants.createSdkError(errorCode, "Failed to reward user: " + msg);
        Log.d(PangleMediationAdapter.TAG, error.toString());
    }

}
