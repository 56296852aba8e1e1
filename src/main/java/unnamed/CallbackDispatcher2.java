/*
 * Answers callbacks from several listener interfaces for one target, switching on kind inside each
 * method. onResponse casts the response to String. Per kind, it updates a screen, forwards the
 * text, or hands it to a JSON handler whose parse result chooses between a success path and an
 * error alert. onSuccess does the same for typed results. Only kind 19 reacts to onFailure with a
 * message, only kind 20 to onException, and ok posts a delayed main-thread action. Kinds without
 * their own case fall into each switch's default branch, which assumes a location-edit or
 * profile-photo target.
 */
package unnamed;

import com.quavotor.onekm.OnekmApiListener;
import emotion.onekm.utils.ui.CommonUiControl;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.app.Activity;


import emotion.onekm.R;
import emotion.onekm.ui.pay.BuyPointsActivity;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.club.ClubSayLikeJsonHandler;
import emotion.onekm.model.common.OkListener;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.profile.ProfilePhotoInfo;
import emotion.onekm.utils.ChatRoomListDataUtils;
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


/**
 * One class serves many callback interfaces. kind picks the behaviour and fixes what type target
 * must be. Methods cast target without checks, so an instance must only receive the callbacks its
 * kind expects, or a ClassCastException follows. The parts that copy library internals and that
 * nothing in the app constructs or calls (Compose handlers, accessibility nodes, AppCompat's panel
 * menu callback, Crashlytics breadcrumbs, Retrofit's awaited call, the Pangle rewarded ad listener)
 * are kept in CallbackDispatcher2LibraryCopies.java, out of the build.
 */
public class CallbackDispatcher2 implements ChatListener2, TargetHolder, ApiCallback, OkListener, OnekmApiListener,
        ReadyCallback {
    /**
     * kind is fixed per instance, while target is public and may be reassigned; each branch reads
     * target at call time.
     */
    public final byte kind;public Object target;


    public CallbackDispatcher2(Object target,byte kind){
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null and does not store flag, so target must be assigned before any callback
     * that reads it.
     */
    public CallbackDispatcher2(byte kind, boolean flag) {
        this.kind = kind;
    }



    @Override
    public Object getTarget() {
        return target;
    }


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
    public void onReady() {}

    /**
     * The cast throws ClassCastException for a target of another type, and getClass throws
     * NullPointerException when target is null.
     */
    public void requireTarget() {
        ((DispatchTarget)target).getClass();
    }





    @Override
    public void no() {}

    @Override
    public void ok() {
        // A Handler on the main looper runs the action on the UI thread 300 ms later, whatever
        // thread ok arrives on. For every kind, target must be a ClubCommonListActivity here.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DelayedAction((ClubCommonListActivity)target,(byte)16)
        , 300L);
    }

    @Override
    public void onException(int id, Exception e) {
        // postValue may be called off the main thread; this clears the loading flag when the
        // bidding request throws.
        if (kind == 20) {
            ((BiddingViewModel) target).loading.postValue(Boolean.FALSE);
        }
    }

    @Override
    public void onFailure(int responseCode, String message) {
        // Hides loading first, then alerts with the app name as title and the server message as
        // body.
        if (kind == 19) {
            InputSmsCodeActivity activity = (InputSmsCodeActivity) target;
            activity.hideLoading();
            CommonUiControl.showErrorAlert(activity, activity.getString(R.string.app_name), message, activity.getString(R.string.common_ok));
        }
    }

    @Override
    public void onResponse(Object response) {
        switch (kind) {
            case 3 -> {
                String result = (String) response;
                AdditionalSmsCodeActivity activity = (AdditionalSmsCodeActivity) target;
                // Any response containing the substring true anywhere opens the email step with a
                // slide-in, and all other text goes to the shared error handling.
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
                // parse gives null for text it cannot read, which leaves the label unchanged.
                // Otherwise the point is stored on the activity and shown with the invite count
                // plus the selected count, so 2 invited and 3 selected shows 5.
                if (node != null) {
                    activity.myPoint = node.asObject().get("point").asInt();
                    String pointText = activity.getString(R.string.common_my_point, activity.myPoint);
                    String countText = activity.getString(R.string.common_chat_item_count,
                            Integer.valueOf(activity.inviteCount + activity.selectedCount));
                    ((TextView) activity.binding.myCmTextView).setText(pointText + "(" + countText + ")");
                }
            }

            case 11 -> {
                String result = (String) response;
                // The text is parsed by ClubSayLikeJsonHandler, which reports to a
                // LikeResultDispatcher wrapping this instance with kind 10.
                LikeResultDispatcher listener = new LikeResultDispatcher(this, (byte) 10);
                new ClubSayLikeJsonHandler(listener).parse(result);
            }

            case 12 -> {
                String result = (String) response;
                WriteResultDispatcher listener = new WriteResultDispatcher(this, (byte) 12);
                SayWriteJsonHandler handler = new SayWriteJsonHandler(listener);
                // A true parse result shows the handler's error alert on the write screen, and
                // false does nothing more here.
                if (handler.parse(result)) {
                    handler.showErrorAlert((ClubSayWriteActivity) target);
                }
            }

            case 20 -> {
                String result = (String) response;
                BiddingViewModel viewModel = (BiddingViewModel) target;
                BiddingInfoListener listener = new BiddingInfoListener(viewModel);
                BiddingInfoJsonHandler handler = new BiddingInfoJsonHandler(listener);
                // On a true parse result, the handler itself is posted as biddingInfo and loading
                // is cleared. On false, neither changes.
                if (handler.parse(result)) {
                    viewModel.biddingInfo.postValue(handler);
                    viewModel.loading.postValue(Boolean.FALSE);
                }
            }

            case 25 -> {
                // Forwards the raw text unchanged to the target's own onResponse.
                String result = (String) response;
                ((ResponseCallback) target).onResponse(result);
            }

            case 28 -> {
                String result = (String) response;
                ProfileEditRelationshipActivity activity = ((RelationshipEditCallback) target).activity;
                // A false parse result is the success path here. The result is set before finish
                // so the caller receives RESULT_OK, then two analytics events are logged. A true
                // result shows the handler's error alert and keeps the screen open.
                if (!activity.updateHandler.parse(result)) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                    EventLogger.logEvent(activity, "Myprofile", "Inevent", "Profilesetting", "Now");
                    int relationshipType = activity.selectedRelation;
                    // Non-zero relation values are shifted down by 12 before logging, so 14 logs
                    // 2, and zero logs 0.
                    int value = relationshipType != 0 ? relationshipType - 12 : relationshipType;
                    EventLogger.logEvent(activity, "Setting", "Now", String.format("%d", value), null);
                } else {
                    activity.updateHandler.showErrorAlert(activity);
                }
            }

            default -> {
                // Catches every kind not listed above, so an unexpected kind casts target to
                // LocationEditCallback. The keyboard is hidden through the input view's window
                // token before finishing.
                String result = (String) response;
                ProfileLocationActivity activity = ((LocationEditCallback) target).activity;
                if (!activity.jsonHandler.parse(result)) {
                    activity.setResult(Activity.RESULT_OK);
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
            // Kind 8 (the room refresh of the other version's chat list, ChatMainFragment in package
            // unnamed, asked by MessageRouterOtherVersion kind 2) stands in
            // CallbackDispatcher2OtherVersion.java, out of the build.
            case 8 -> throw new IllegalArgumentException("CallbackDispatcher2 kind 8 belongs to the other version of the main tabs, kept in CallbackDispatcher2OtherVersion.java, out of the build");

            case 13 -> {
                // A null or empty list marks the user as not a club owner. The flag is written
                // back by loading, changing and saving the stored login info.
                Collection collection = (ArrayList) result;
                BaseBillingActivity activity = (ClubSettingAdminActivity) target;
                LoginInfo info = AppPrefs.loadLoginInfo(activity);
                info.isClubOwner = collection != null && !collection.isEmpty();
                AppPrefs.saveLoginInfo(activity, info);
            }

            case 16 -> {
                Integer point = (Integer) result;
                try {
                    // NumberFormat.getInstance follows the default locale, so 12345 shows as
                    // 12,345 in an English locale. Any exception while formatting or setting the
                    // text is printed and not rethrown.
                    Format format = NumberFormat.getInstance();
                    ((TextView) ((BuyPointsActivity) target).binding.currentCmTextView).setText(format.format(point));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            case 19 -> {
                LoginInfo info = (LoginInfo) result;
                InputSmsCodeActivity activity = (InputSmsCodeActivity) target;
                // Loading is hidden before handleLogin takes over the login result.
                activity.hideLoading();
                activity.handleLogin(info);
            }

            default -> {
                // Any other kind, including unlisted ones, passes the result to
                // MyProfileViewModel.updatePhotoInfo.
                ProfilePhotoInfo info = (ProfilePhotoInfo) result;
                ((MyProfileViewModel) target).updatePhotoInfo(info);
            }
        }
    }


    /**
     * Exception failures are ignored for every kind.
     */
    @Override
    public void onFailure(int id, Exception e) {}



}
