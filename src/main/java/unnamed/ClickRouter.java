/*
 * Routes clicks from many unrelated screens, dialogs, view holders and fragments through one
 * View.OnClickListener. Each instance is fixed at construction to a byte kind and the object it
 * acts on. onClick switches on the kind, casts target to the type that branch expects and calls
 * into it. No state is shared between instances, so a mismatched pair only shows up as a
 * ClassCastException at click time. The branches variously finish or start activities with slide
 * transitions, build confirmation dialogs whose positive button runs a separately tagged action
 * object, post a request, or forward the click to a dialog or view model.
 */
package unnamed;

import emotion.onekm.utils.SharedPreferenceManager;

import emotion.onekm.utils.ui.CommonUiControl;

import emotion.onekm.define.DefineUrlPath;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import co.vellezo.offerwall.base.presenter.list.AOListBrandViewModel;
import co.vellezo.offerwall.base.presenter.sort.AOSortViewModel;
import co.vellezo.offerwall.base.ui.view.AOPlayerView;

import com.android.billingclient.api.QueryPurchasesParams;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.databinding.ActivityClubInviteSendBinding;
import emotion.onekm.utils.DialogManager;
import emotion.onekm.model.event.AlarmEventInfo;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.club.activity.ClubCommonListActivity;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubInviteSendActivity;
import emotion.onekm.ui.club.activity.ClubSearchActivity;
import emotion.onekm.ui.login.AccountCenterActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.AuthorizeSmsActivity;
import emotion.onekm.ui.login.BlockUserActivity;
import emotion.onekm.ui.login.FindIdActivity;
import emotion.onekm.ui.login.FindPasswordActivity;
import emotion.onekm.ui.login.TwitterDialog;
import emotion.onekm.ui.photo.UserFilterActivity;
import emotion.onekm.ui.setting.activity.DropReasonActivity;
import emotion.onekm.ui.setting.activity.EventInfoActivity;
import emotion.onekm.ui.setting.activity.SettingDeveloperActivity;
import emotion.onekm.ui.terms.AppTermsDetailActivity;
import emotion.onekm.ui.today.ItemClubTodayActivity;
import emotion.onekm.ui.store.activity.ItemTodayActivity;
import emotion.onekm.ui.translate.PhoneNumberIdActivity;
import emotion.onekm.utils.AlarmCenterActivity;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntRange;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One click listener for many screens; action picks the branch and the type target must have.
 * Kind 4, the old login screen's buttons, whose Facebook, OAuth and Google sign-in branches copy
 * those SDKs' internals, and kinds 12 (a search field's clear button) and 22 (a text field's end
 * icon reset), copies of Material's internals, which nothing constructs, are kept in
 * ClickRouterLibraryCopies.java, out of the build; their cases throw IllegalArgumentException.
 */
public final class ClickRouter implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Kinds 0 to 28 each have a case, so any other byte value,
     * negative ones included, lands in the default branch and needs a MultiModeDialog target.
     */
    public final byte action;
    /**
     * Stored untyped; its runtime class must match the cast in the branch that action selects, for
     * example a BlockUserActivity for kind 5 or a Dialog for kind 13.
     */
    public final Object target;

    /**
     * Builds the kind 13 listener, which only dismisses the given dialog; owner is neither stored
     * nor read.
     */
    public ClickRouter(MainTabActivity owner, Dialog target) {
        this.action = 13;
        this.target = target;
    }

    /**
     * The caller is responsible for pairing action with a matching target, because nothing checks
     * the pair until a click casts target.
     */
    public ClickRouter(Object target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in a return or a throw, so no branch falls into the next; only kinds 10
        // and 18 share one branch.
        switch (action) {
            case 0:
                AOPlayerView aOPlayerView = (AOPlayerView) target;
                int i = AOPlayerView.t;
                // Picks between the player's two methods by its boolean field f: when it is true
                // f() runs, otherwise g().
                if (aOPlayerView.f) {
                    aOPlayerView.f();
                    return;
                } else {
                    aOPlayerView.g();
                    return;
                }
            case 1:
                AccountCenterActivity accountCenterActivity = (AccountCenterActivity) target;
                int i2 = AccountCenterActivity.ACCOUNT_FLAG;
                // Each comparison is by identity against one ripple view of the binding, so only
                // those exact instances react; any other view reaches the final empty branch and
                // is ignored.
                if (view == (RelativeLayout) accountCenterActivity.binding.backRippleView) {
                    accountCenterActivity.finish();
                    accountCenterActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                    return;
                } else if (view == (RelativeLayout) accountCenterActivity.binding.hintIdRippleView) {
                    // The progress dialog is optional: when it is null the request is still sent,
                    // just without it being shown.
                    Dialog dialog = accountCenterActivity.progressDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    TaggedCallbackAdapter2 callback = new TaggedCallbackAdapter2(accountCenterActivity, (byte) 2);
                    RequestParams jSONObject = new RequestParams();
                    // getSerialId is read twice so that a null stored value is sent as an empty
                    // string rather than as a null parameter.
                    jSONObject.put("serialId", SharedPreferenceManager.getSerialId(AppUtil.application) != null ? SharedPreferenceManager.getSerialId(AppUtil.application) : "");
                    jSONObject.put("uniqueId", ChatRoomHelper.getUniqueId(AppUtil.application));
                    // The reply is handled by the callback tagged 2 built above, not here; this
                    // branch returns as soon as the POST is sent.
                    HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/hint/account.do", jSONObject, callback);
                    return;
                } else if (view == (RelativeLayout) accountCenterActivity.binding.findIdRippleView) {
                    accountCenterActivity.startActivity(new Intent(accountCenterActivity, FindIdActivity.class));
                    accountCenterActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    return;
                } else if (view == (RelativeLayout) accountCenterActivity.binding.findPasswordRippleView) {
                    accountCenterActivity.startActivity(new Intent(accountCenterActivity, FindPasswordActivity.class));
                    accountCenterActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    return;
                } else if (view == (RelativeLayout) accountCenterActivity.binding.contactUsRippleView) {
                    // Formats the contact message with the platform name and the OS release and
                    // hands it to ClipboardHelper; nothing is sent from here.
                    ClipboardHelper.copy(accountCenterActivity, accountCenterActivity.getString(R.string.common_contact_message, "Android", Build.VERSION.RELEASE));
                    return;
                } else {
                    return;
                }
            case 2:
                AlarmListHolder alarmListHolder = (AlarmListHolder) target;
                AlarmCenterActivity alarmCenterActivity = alarmListHolder.activity;
                // The event is taken from the list at the banner pager's current page, so list
                // index and page index must line up; a page past the end of the list would throw.
                AlarmEventInfo alarmEventInfo = (AlarmEventInfo) alarmListHolder.alarms.get(alarmCenterActivity.bannerViewPager.getCurrentItem());
                Intent intent = new Intent(alarmCenterActivity.currentActivity, EventInfoActivity.class);
                // Only the event's adId travels to the event screen. The intent is built with
                // currentActivity but started through the activity's context field.
                intent.putExtra("extra_event_page", alarmEventInfo.adId);
                alarmCenterActivity.context.startActivity(intent);
                alarmCenterActivity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            case 3:
                AppTermsDetailActivity appTermsDetailActivity = (AppTermsDetailActivity) target;
                int i3 = AppTermsDetailActivity.INITIAL_STATE;
                // Goes through the back-pressed dispatcher rather than calling finish() directly,
                // so any registered back callbacks get the chance to handle the press first.
                appTermsDetailActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                // A listener built with kind 4 throws on its first click instead of acting.
                throw new IllegalArgumentException("ClickRouter kind 4 is a library copy kept in ClickRouterLibraryCopies.java, out of the build");
            case 5:
                BlockUserActivity blockUserActivity = (BlockUserActivity) target;
                // getClass() serves as a null check here: a null billing client throws
                // NullPointerException before any query is made.
                blockUserActivity.getBillingClient().getClass();
                // Asks for the user's one-time ("inapp") purchases asynchronously; the answer
                // arrives later in the BillingResponseListener tagged 1, not in this method.
                blockUserActivity.getBillingClient().queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new BillingResponseListener(blockUserActivity, (byte) 1));
                return;
            // Kinds 6 to 9 hand the click to the dialog's own handleClick, which takes no
            // argument, so the clicked view is not passed on.
            case 6:
                ((ChatGoodResponseDialog) target).handleClick();
                return;
            case 7:
                ((BuyItemDialog) target).handleClick();
                return;
            case 8:
                ((TeleportationDialog) target).handleClick();
                return;
            case 9:
                ((VisitorDialog) target).handleClick();
                return;
            // Kinds 10 (the chat tab's filter) and 18 (the club list's filter) belong to the other
            // version of the main tabs (package unnamed); they stand in ClickRouterOtherVersion.java,
            // out of the build.
            case 10:
            case 18:
                // Kinds 10 and 18 both throw, and the message carries the actual kind taken from
                // action.
                throw new IllegalArgumentException("ClickRouter kind " + action + " belongs to the other version of the main tabs, kept in ClickRouterOtherVersion.java, out of the build");
            case 11:
                ChatFilterDialog chatFilterDialog2 = (ChatFilterDialog) target;
                Context context2 = chatFilterDialog2.activity;
                // A null activity context fails here with NullPointerException before any string
                // lookup.
                context2.getClass();
                String deleteAllMessage = context2.getString(R.string.talk_list_all_delete);
                String deleteText = context2.getString(R.string.say_comment_delete_positiveText);
                String cancelText = context2.getString(R.string.say_comment_delete_negativeText);
                // The alert itself deletes nothing; the delete-all work is left to this
                // ActivityAction tagged 12, which the positive button runs, while the negative
                // button has no listener attached.
                ActivityAction listener = new ActivityAction(chatFilterDialog2, (byte) 12);
                AlertDialogBuilder2 alertDialogBuilder = new AlertDialogBuilder2(context2);
                alertDialogBuilder.title = "1km";
                alertDialogBuilder.message = deleteAllMessage;
                alertDialogBuilder.negativeText = cancelText;
                alertDialogBuilder.positiveText = deleteText;
                alertDialogBuilder.negativeListener = null;
                alertDialogBuilder.positiveListener = listener;
                alertDialogBuilder.show();
                return;
            case 12:
                // A listener built with kind 12 throws on its first click.
                throw new IllegalArgumentException("ClickRouter kind 12 is a library copy kept in ClickRouterLibraryCopies.java, out of the build");
            case 13:
                Dialog exitDialog = (Dialog) target;
                String[] strArr = MainTabActivity.PERMISSIONS;
                // Only the exit dialog is dismissed; no state of the main tab activity is touched.
                exitDialog.dismiss();
                return;
            case 14:
                ClubDetailActivity clubDetailActivity = (ClubDetailActivity) target;
                int i7 = ClubDetailActivity.UNSET;
                // Login state is reloaded from preferences on every click, and a logged-out user
                // gets the login prompt instead.
                if (AppPrefs.loadLoginInfo(clubDetailActivity.getBaseContext()).isLogin) {
                    int loginStatus = ChatRoomHelper.getState(clubDetailActivity);
                    // Only state 0 lets the join go ahead. State 2 shows the upgrade dialog, and
                    // any other state returns silently; for example, state 1 does nothing at all.
                    if (loginStatus != 0) {
                        if (loginStatus != 2) {
                            return;
                        }
                        DialogManager.showDialog_upgrade(clubDetailActivity).show();
                        return;
                    }
                    // The adapter receives the same clicked view and performs the join itself.
                    clubDetailActivity.adapter.onJoinClicked(view);
                    return;
                }
                CommonUiControl.showLoginDialog(clubDetailActivity.currentActivity);
                return;
            case 15:
                CallbackAdapter3 callbackAdapter3 = (CallbackAdapter3) target;
                int id = view.getId();
                // The store, manage and cancel ids all close the club detail screen held in the
                // adapter's target, which must therefore be a ClubDetailActivity; any other view
                // id is ignored.
                if (id == R.id.store_textview || id == R.id.manage_textview || id == R.id.cancel_textview) {
                    ((ClubDetailActivity) callbackAdapter3.target).finish();
                }
                return;
            case 16:
                ClubDetailAdapter clubDetailAdapter = (ClubDetailAdapter) target;
                // Uses the adapter's context both for the login check and for the prompt shown to
                // a logged-out user.
                if (!AppPrefs.loadLoginInfo(clubDetailAdapter.context).isLogin) {
                    CommonUiControl.showLoginDialog(clubDetailAdapter.context);
                    return;
                }
                Context context3 = clubDetailAdapter.context;
                Intent listIntent = new Intent(context3, ClubCommonListActivity.class);
                // Opens the list screen in its "MM" mode for the current club, passing the
                // adapter's selected category along.
                listIntent.putExtra("list_type", "MM");
                StringBuilder sb = new StringBuilder();
                // appendTo is called with an empty string and a fresh builder, and whatever it
                // returns becomes the club_id extra.
                listIntent.putExtra("club_id", TextJoiner.appendTo(clubDetailAdapter.clubInfo.id, "", sb));
                listIntent.putExtra("category", clubDetailAdapter.selectedUrl);
                clubDetailAdapter.context.startActivity(listIntent);
                ((Activity) clubDetailAdapter.context).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            case 17:
                ClubInviteSendActivity clubInviteSendActivity = (ClubInviteSendActivity) target;
                int i9 = ClubInviteSendActivity.INITIAL_STATE;
                ActivityClubInviteSendBinding todayPhotoBinding = clubInviteSendActivity.binding;
                if (view == (RelativeLayout) todayPhotoBinding.backRippleView) {
                    clubInviteSendActivity.finish();
                    clubInviteSendActivity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                    // The keyboard is hidden after finish() so that it does not linger over the
                    // closing screen.
                    CommonUiControl.hideKeyboard(clubInviteSendActivity);
                    return;
                } else if (view == (RelativeLayout) todayPhotoBinding.confirmRippleView) {
                    // With nobody selected the confirm button does nothing: no dialog appears and
                    // no cost is worked out.
                    if (clubInviteSendActivity.selectedUsers.size() == 0) {
                        return;
                    }
                    // Only selections beyond the initial and pending counts are charged. Example:
                    // 5 selected with 2 initial and 1 pending gives size 2, and at a perPersonCost
                    // of 10 the cost is 20.
                    int size = clubInviteSendActivity.selectedUsers.size() - (clubInviteSendActivity.initialCount + clubInviteSendActivity.pendingCount);
                    int cost = AppState.perPersonCost * size;
                    // Short on points, the user gets a charge prompt instead of the invite
                    // confirmation, and its positive button runs ClubInviteSendAction tagged 0.
                    // Example: myPoint 15 against a cost of 20 takes this path, while a zero or
                    // negative cost never does.
                    if (clubInviteSendActivity.myPoint < cost) {
                        BaseBillingActivity baseBillingActivity = clubInviteSendActivity.currentActivity;
                        baseBillingActivity.getClass();
                        String lowPointsTitle = clubInviteSendActivity.getString(R.string.club_invite_charge_title1);
                        String lowPointsMessage = clubInviteSendActivity.getResources().getString(R.string.club_invite_charge_message1, clubInviteSendActivity.myPoint);
                        String chargeOkText = clubInviteSendActivity.getString(R.string.common_ok);
                        String chargeCancelText = clubInviteSendActivity.getString(R.string.common_cancel);
                        ClubInviteSendAction listener2 = new ClubInviteSendAction(clubInviteSendActivity, (byte) 0);
                        AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(baseBillingActivity);
                        alertDialogBuilder2.title = lowPointsTitle;
                        alertDialogBuilder2.message = lowPointsMessage;
                        alertDialogBuilder2.negativeText = chargeCancelText;
                        alertDialogBuilder2.positiveText = chargeOkText;
                        alertDialogBuilder2.negativeListener = null;
                        alertDialogBuilder2.positiveListener = listener2;
                        alertDialogBuilder2.show();
                        return;
                    }
                    // size can be zero or negative when the selection does not exceed the counted
                    // users, and then 0 is shown rather than a negative cost; for example, 3
                    // selected with 2 initial and 1 pending shows 0. The free invite limit and the
                    // current points follow on a new line after the "cm" text.
                    String confirmMessage = clubInviteSendActivity.getString(R.string.club_invite_charge_message_prefix, size > 0 ? cost : 0) + "cm\n" + clubInviteSendActivity.getString(R.string.club_invite_charge_message, AppState.freeInviteLimit, clubInviteSendActivity.myPoint);
                    BaseBillingActivity baseBillingActivity2 = clubInviteSendActivity.currentActivity;
                    baseBillingActivity2.getClass();
                    String confirmTitle = clubInviteSendActivity.getString(R.string.club_invite_charge_title);
                    String confirmOkText = clubInviteSendActivity.getString(R.string.common_ok);
                    String confirmCancelText = clubInviteSendActivity.getString(R.string.common_cancel);
                    // The invite itself is carried out by ClubInviteSendAction tagged 1, which the
                    // positive button runs; this branch only asks for confirmation.
                    ClubInviteSendAction listener3 = new ClubInviteSendAction(clubInviteSendActivity, (byte) 1);
                    AlertDialogBuilder2 alertDialogBuilder3 = new AlertDialogBuilder2(baseBillingActivity2);
                    alertDialogBuilder3.title = confirmTitle;
                    alertDialogBuilder3.message = confirmMessage;
                    alertDialogBuilder3.negativeText = confirmCancelText;
                    alertDialogBuilder3.positiveText = confirmOkText;
                    alertDialogBuilder3.negativeListener = null;
                    alertDialogBuilder3.positiveListener = listener3;
                    alertDialogBuilder3.show();
                    return;
                } else {
                    return;
                }
            case 19:
                ClubSearchActivity clubSearchActivity = (ClubSearchActivity) target;
                int i12 = ClubSearchActivity.INITIAL_STATE;
                // Like the terms screen, this leaves through the back-pressed dispatcher so that
                // registered back callbacks still run.
                clubSearchActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 20:
                MessageDialog messageDialog = (MessageDialog) target;
                Function0 function0 = messageDialog.onConfirm;
                // onConfirm is optional. dismiss() comes after it, so a callback that throws
                // leaves the dialog showing.
                if (function0 != null) {
                    function0.invoke();
                }
                messageDialog.dismiss();
                return;
            case 21:
                DropReasonActivity dropReasonActivity = (DropReasonActivity) target;
                int i13 = DropReasonActivity.DEFAULT_REASON;
                // Hiding the keyboard and clearing focus from the free-text reason field ends
                // editing without changing what was typed.
                CommonUiControl.hideKeyboard(dropReasonActivity);
                dropReasonActivity.etcReasonEditText.clearFocus();
                return;
            case 22:
                // A listener built with kind 22 throws on its first click.
                throw new IllegalArgumentException("ClickRouter kind 22 is a library copy kept in ClickRouterLibraryCopies.java, out of the build");
            case 23:
                BrandListFragment brandListFragment = (BrandListFragment) target;
                int i14 = BrandListFragment.INITIAL_STATE;
                ((AOListBrandViewModel) brandListFragment.viewModel.getValue()).onSortClick();
                return;
            case 24:
                // getActivity() returns null once the fragment is detached, and in that case the
                // click does nothing.
                Activity activity4 = ((GuidePageFragment) target).getActivity();
                if (activity4 != null) {
                    activity4.finish();
                    return;
                }
                return;
            case 25:
                MultiRoleHandler multiRoleHandler = (MultiRoleHandler) target;
                int id2 = view.getId();
                // Mirrors kind 15: store, manage and cancel close the ItemClubTodayActivity held
                // in the handler's target, and every other id is ignored.
                if (id2 == R.id.store_textview || id2 == R.id.manage_textview || id2 == R.id.cancel_textview) {
                    ((ItemClubTodayActivity) multiRoleHandler.target).finish();
                }
                return;
            case 26:
                ItemTodayActivity itemTodayActivity = (ItemTodayActivity) target;
                int i17 = ItemTodayActivity.INITIAL_STATE;
                // The "more" row opens and closes the item's guide.
                LinearLayout linearLayout = (LinearLayout) itemTodayActivity.findViewById(R.id.ll_more_guide_con);
                // 8 is View.GONE and 0 is View.VISIBLE, so a gone guide becomes visible, while a
                // visible or invisible one becomes gone.
                linearLayout.setVisibility(linearLayout.getVisibility() != 8 ? 8 : 0);
                return;
            case 27:
                ((AOSortViewModel) ((SortBottomSheet) target).viewModelLazy.getValue()).onCloseClicked();
                return;
            case 28:
                // Passes the native ad and the clicked view to the ad view's static b; this class
                // does nothing more with the click.
                MaxNativeAdView.b((MaxNativeAd) target, view);
                return;
            default:
                // This branch catches every kind not listed above, so any stray action value
                // arrives here with the assumption that target is a MultiModeDialog.
                MultiModeDialog multiModeDialog = (MultiModeDialog) target;
                DialogCallback dialogCallback = new DialogCallback(multiModeDialog, (byte) 8);
                // The callback tagged 8 runs with an empty string and null before dismiss(), so it
                // fires while the dialog is still showing.
                dialogCallback.ok("", null);
                multiModeDialog.dismiss();
                return;
        }
    }
}
