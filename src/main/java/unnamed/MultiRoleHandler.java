/*
 * One class acts as the callback object for many screens: a kind byte fixed at construction picks
 * the branch to run, and target holds the screen or holder that branch casts and updates. Result,
 * addAll_, onValuesChanged and onCategoryData ignore kind and always cast target to one type.
 * onException, onFailure, onResponse and onSuccess switch on kind; kinds they do not list fall to
 * default, which does nothing in the first two but casts target to a fixed screen in the last two.
 * Each branch that holds a progress or loading dialog dismisses it before showing a toast or alert
 * or moving to the next screen.
 */
package unnamed;

import emotion.onekm.define.GlobalVariable;

import emotion.onekm.utils.ui.CommonUiControl;
import emotion.onekm.adapter.club.ClubCommonRecyclerViewAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talralin.util.ADXLogUtil;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.google.ads.mediation.pangle.renderer.PangleInterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.onesignal.FCMBroadcastReceiver;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.chat.ChatRefreshListener;
import emotion.onekm.model.club.ClubCategoryJsonListener;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.club.ClubMemberListJsonHandler;
import emotion.onekm.model.club.ClubMemberListJsonListener;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.login.AuthSmsInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.profile.ProfileFavoriteHandler;
import emotion.onekm.model.profile.ProfilePhotoInfo;
import emotion.onekm.ui.club.activity.CategoryDialogAct;
import emotion.onekm.ui.club.activity.ClubCommonListActivity;
import emotion.onekm.ui.club.activity.ClubInviteFilterActivity;
import emotion.onekm.ui.club.activity.ClubSetSpecialListActivity;
import emotion.onekm.ui.common.activity.FootageReportActivity;
import emotion.onekm.ui.login.InputEmailActivity;
import emotion.onekm.ui.profile.activity.BlockingActivity;
import emotion.onekm.ui.profile.activity.ProfileEditActivity;
import emotion.onekm.ui.today.ItemClubTodayActivity;
import emotion.onekm.ui.translate.AdditionalSmsActivity;
import emotion.onekm.ui.translate.AdditionalSmsCodeActivity;
import emotion.onekm.ui.translate.PhoneNumberSmsCodeActivity;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A kind that does not match the object stored in target fails with a ClassCastException at the
 * cast inside the selected branch, not at construction.
 */
public final class MultiRoleHandler implements Callback3, ValueCallback, ApiCallback, ClubCategoryJsonListener, ChatRefreshListener, ClubMemberListJsonListener, StatusCallback<Object> {
   public static volatile MultiRoleHandler sInstance;
   public static boolean sEnabled;
   public static boolean sReady;
   public static boolean sActive;
   /**
    * target stays null here, so methods that read target cannot be used on this
    * instance.
    */
   public static final MultiRoleHandler sPrimary = new MultiRoleHandler((byte) 1, false);
   /**
    * Created once at class load and shared by every instance through the static field.
    */
   public static final SharedHelper sHelper = new SharedHelper();
   /**
    * Final, so an instance keeps the same branch in every switch for its whole life.
    */
   public final byte kind;
   /**
    * Each branch casts this to the type its kind expects, such as FootageReportActivity for kind
    * 18 or InputEmailActivity for kind 20.
    */
   public Object target;

   /**
    * Used for instances whose callbacks act on a screen; the caller must pair kind with a target
    * of the matching type.
    */
   public MultiRoleHandler(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The boolean is never read, and target stays null.
    */
   public MultiRoleHandler(byte kind, boolean unused) {
      this.kind = kind;
   }

   private void ignoreException(int code, Exception exception) {}

   private void ignoreError(int code, Exception exception) {}

   private void ignoreFailure(int code, String message) {}

   @Override
   public void Result(String result) {
      ToggleHolder holder = (ToggleHolder) target;
      // The flag is stored on the holder before the icons change, so both agree after the call.
      boolean enabled = holder.enabled = "Y".equalsIgnoreCase(result);
      ImageView statusIcon = holder.statusIcon;
      if (enabled) {
         statusIcon.setImageResource(2131231592);
         holder.actionIcon.setImageResource(2131231143);
         return;
      }
      statusIcon.setImageResource(2131231593);
      holder.actionIcon.setImageResource(2131231142);
   }

   @Override
   public void addAll_(ArrayList list) {
      int size = list.size();
      ClubSetSpecialListActivity activity = (ClubSetSpecialListActivity) ((ActivityHolder) target).activity;
      // An empty list leaves the adapter as it was and shows the placeholder container instead;
      // for list type "H" the placeholder text becomes the helper guide and its subtitle is
      // hidden.
      if (size == 0) {
         if ("H".equals(activity.listType)) {
            ((TextView) activity.findViewById(R.id.tv_defalut)).setText(R.string.club_setting_set_helper_blank_guide);
            activity.findViewById(R.id.tv_defalut_sub).setVisibility(View.GONE);
         }
         activity.findViewById(R.id.ll_default_con).setVisibility(View.VISIBLE);
         return;
      }
      ClubCommonRecyclerViewAdapter adapter = activity.adapter;
      String listType = activity.listType;
      // The list type goes with the data so the adapter receives the same type the screen was
      // opened with.
      adapter.setData(list, listType);
   }

   @Override
   public void clear_() {}

   @Override
   public void onValuesChanged(Number from, Number to) {
      Integer ageFrom = (Integer) from;
      Integer ageTo = (Integer) to;
      ClubInviteFilterActivity activity = (ClubInviteFilterActivity) target;
      // A missing bound falls back to the ends of the 18 to 70 range.
      Integer searchFrom = ageFrom == null ? Integer.valueOf(18) : ageFrom;
      Integer searchTo = ageTo == null ? Integer.valueOf(70) : ageTo;
      activity.appInfo.searchAgeFrom = searchFrom;
      activity.appInfo.searchAgeTo = searchTo;
      AppInfo appInfo = activity.appInfo;
      // The full range 18 to 70 is stored as 0 and 0 and shown as the "any" text instead of a
      // numeric range.
      if (appInfo.searchAgeFrom == 18 && appInfo.searchAgeTo == 70) {
         appInfo.searchAgeFrom = 0;
         appInfo.searchAgeTo = 0;
         activity.ageTextView.setText(R.string.profile_looking_any);
         return;
      }
      TextView ageTextView = activity.ageTextView;
      TextFormat.appendAndSetText(new StringBuilder().append(activity.appInfo.searchAgeFrom).append("-"), activity.appInfo.searchAgeTo, " age", ageTextView);
   }

   @Override
   public void getHasMore(boolean hasMore) {}

   @Override
   public void onCategoryData(ArrayList categories) {
      CategoryDialogAct activity = (CategoryDialogAct) target;
      ClickHandler2 itemClickListener = activity.itemClickListener;
      // setData keeps the list and the click listener and notifies the change.
      activity.adapter.setData(categories, itemClickListener);
   }

   @Override
   public void onException(int code, Exception exception) {
      // Kinds other than 9 and 18 ignore the exception.
      switch (kind) {
         case 9: {
            Dialog dialog = ((ClubCommonListActivity) target).loadingDialog;
            if (dialog != null) {
               dialog.dismiss();
            }
            break;
         }
         case 18: {
            BaseBillingActivity activity = (FootageReportActivity) target;
            // Failures while dismissing the dialog or showing the toast are caught and printed, so
            // the callback itself does not throw.
            try {
               activity.dismissProgressDialog();
               Toast.makeText(activity, R.string.id_20210303026, Toast.LENGTH_LONG).show();
            } catch (Exception toastException) {
               toastException.printStackTrace();
            }
            return;
         }
         default:
            return;
      }
   }

   @Override
   public void onFailure(int code, String message) {
      // Kinds 3, 20 and 26 report the failure on their screen; any other kind ignores it.
      switch (kind) {
         case 3: {
            AdditionalSmsActivity activity = (AdditionalSmsActivity) target;
            if (activity.progressDialog12.isShowing()) {
               activity.progressDialog12.dismiss();
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return;
         }
         case 20: {
            InputEmailActivity activity = (InputEmailActivity) target;
            Dialog progressDialog = activity.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
               activity.progressDialog.dismiss();
            }
            // A null or empty message is replaced by the code, e.g. code 500 gives "error code :
            // 500".
            if (message != null && message.length() > 0) {
               activity.errorTextView.setText(message);
            } else {
               activity.errorTextView.setText(String.format("error code : %d", code));
            }
            CommonUiControl.updateMaterialEditText(activity, activity.titleView, activity.normalView, activity.selectedView, activity.errorView, activity.errorTextView, 2);
            return;
         }
         case 26: {
            PhoneNumberSmsCodeActivity activity = (PhoneNumberSmsCodeActivity) target;
            if (activity.progressDialog.isShowing()) {
               activity.progressDialog.dismiss();
            }
            // Throws NullPointerException when tag is null, after the dialog is dismissed but
            // before the alert is shown.
            Objects.requireNonNull(activity.tag);
            // Same fallback as kind 20 but with " = ", e.g. code 404 gives "error code = 404".
            String text = message == null || message.length() <= 0 ? String.format("error code = %d", code) : message;
            CommonUiControl.showErrorAlert(activity, activity.getString(R.string.app_name), text, activity.getString(R.string.common_ok));
            return;
         }
         default:
            return;
      }
   }

   @Override
   public void onResponse(Object response) {
      switch (kind) {
         case 6: {
            String body = (String) response;
            ProfileFavoriteHandler handler = new ProfileFavoriteHandler(new ActivityHolderWrapper(this, (byte) 4));
            // The alert is shown only when parse returns true.
            if (handler.parse(body)) {
               handler.showErrorAlert((BlockingActivity) target);
            }
            return;
         }
         case 9: {
            String body = (String) response;
            ClubCommonListActivity activity = (ClubCommonListActivity) target;
            Dialog dialog = activity.loadingDialog;
            if (dialog != null) {
               dialog.dismiss();
            }
            // A null body only dismisses the dialog; parsing also needs the screen's member list
            // handler to exist.
            if (body != null) {
               ClubMemberListJsonHandler handler = activity.memberListHandler;
               if (handler != null && handler.parse(body)) {
                  // The same handler object is read again through its ErrorAlertable type to show
                  // the alert.
                  ErrorAlertable alertable = activity.memberListHandler;
                  if (alertable != null) {
                     alertable.showErrorAlert(activity);
                  }
               }
            }
            return;
         }
         case 18: {
            // A null response throws when unboxed at the if inside the try, so it is caught and
            // printed.
            Boolean reported = (Boolean) response;
            FootageReportActivity activity = (FootageReportActivity) target;
            try {
               activity.dismissProgressDialog();
               if (reported) {
                  String title = activity.getString(R.string.id_20220603022);
                  String message = activity.getString(R.string.id_20220603023);
                  String okText = activity.getString(R.string.common_ok);
                  // Runs when the dialog is confirmed; negativeText is set to null and only the
                  // positive text is given.
                  ActivityAction action = new ActivityAction(this, (byte) 29);
                  MessageDialog dialog = new MessageDialog(activity);
                  dialog.title = title;
                  dialog.message = message;
                  dialog.negativeText = null;
                  dialog.positiveText = okText;
                  dialog.onConfirm = action;
                  dialog.show();
               } else {
                  Toast.makeText(activity, R.string.id_20210303026, Toast.LENGTH_LONG).show();
               }
            } catch (Exception exception) {
               exception.printStackTrace();
            }
            return;
         }
         default: {
            String body = (String) response;
            ItemClubTodayActivity activity = (ItemClubTodayActivity) target;
            // A null tree means the body could not be parsed, so the body is handed to the common
            // error handler instead.
            ChatMessageData tree = TextJoiner.parse(body);
            if (tree != null) {
               // Any isValid other than "Y", including null, opens the invalid-club dialog.
               if (!"Y".equals(((ClubInfo) TextJoiner.fromJson(tree, ClubInfo.class)).isValid)) {
                  ClubInvalidDialog dialog = new ClubInvalidDialog(activity, R.style.CustomDialogTheme);
                  dialog.activity = activity;
                  dialog.clubInfo = null;
                  dialog.listener = new DialogCallback(this, (byte) 25);
                  dialog.show();
               }
            } else {
               CommonUiControl.processErrorMessage(activity, body);
            }
            return;
         }
      }
   }

   @Override
   public void onSuccess(Object result) {
      // Kind 3 opens the SMS code screen, kind 20 finishes signup into the main tab, kind 26
      // returns RESULT_OK, and any other kind loads profile photos.
      switch (kind) {
         case 3: {
            AuthSmsInfo info = (AuthSmsInfo) result;
            AdditionalSmsActivity activity = (AdditionalSmsActivity) target;
            if (activity.progressDialog12.isShowing()) {
               activity.progressDialog12.dismiss();
            }
            Objects.requireNonNull(activity.tag);
            Intent intent = new Intent(activity, AdditionalSmsCodeActivity.class);
            // The phone number and SMS log id let the next screen check the code against this
            // request.
            intent.putExtra("PhoneNumber", activity.fullPhoneNumber);
            intent.putExtra("SmsLogId", info.smsLogId);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            return;
         }
         case 20: {
            LoginInfo info = (LoginInfo) result;
            InputEmailActivity activity = (InputEmailActivity) target;
            Dialog progressDialog = activity.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
               activity.progressDialog.dismiss();
            }
            // A pending terms intent is used once and then cleared, so a later login does not
            // redirect again; this branch also requires info to be non-null.
            Intent pendingIntent = GlobalVariable.gTermsIntent;
            if (pendingIntent != null && info != null) {
               LoginRedirector.redirect(activity, info.userId, pendingIntent);
               GlobalVariable.gTermsIntent = null;
            }
            Toast.makeText(activity, activity.getString(R.string.authorize_signup_done), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, MainTabActivity.class);
            // If MainTabActivity is already in the task, the activities above it are closed
            // instead of a second copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
            return;
         }
         case 26: {
            LoginInfo info = (LoginInfo) result;
            PhoneNumberSmsCodeActivity activity = (PhoneNumberSmsCodeActivity) target;
            if (activity.progressDialog.isShowing()) {
               activity.progressDialog.dismiss();
            }
            Intent pendingIntent = GlobalVariable.gTermsIntent;
            // Unlike kind 20, info is not null-checked here, so a null result with a pending
            // intent throws.
            if (pendingIntent != null) {
               LoginRedirector.redirect(activity, info.userId, pendingIntent);
               GlobalVariable.gTermsIntent = null;
            }
            // Gives the screen that started this one for a result a success code before this
            // screen closes.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
         }
         default: {
            ProfilePhotoInfo info = (ProfilePhotoInfo) result;
            ProfileEditActivity activity = (ProfileEditActivity) target;
            // Both photo lists are replaced before updateProfileViews, so the views are rebuilt
            // from the new URLs.
            activity.photoLargeInfo = info.mArrayLargePhotoUrl;
            activity.photoSmallInfo = info.mArraySmallPhotoUrl;
            activity.updateProfileViews();
            activity.photoLargeInfo.size();
            return;
         }
      }
   }

}
