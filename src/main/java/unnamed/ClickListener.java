/*
 * Handles clicks for sign-in, extra account details, club, settings and GIF-picker screens through
 * a single View.OnClickListener. Most branches compare the clicked view by identity with a back
 * layout held in payload and with the owner activity's next, resend or guide views. A back match
 * usually closes the screen with a slide to the right, and a next match calls the owner's own
 * submit or verify method. Club branches check the stored login first and, when signed in, queue
 * their work 300 ms later on a Handler. Kind 24 forwards a menu item to a window callback, and
 * every other kind starts an intent.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.ActionMenuItem;

import emotion.onekm.utils.ui.CommonUiControl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.model.club.ClubSayCardInfo;
import emotion.onekm.model.club.ClubSayUserInfo;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubPoliceActivity;
import emotion.onekm.ui.club.activity.ClubSearchListActivity;
import emotion.onekm.ui.login.HintIdActivity;
import emotion.onekm.ui.login.InputSmsCodeActivity;
import emotion.onekm.ui.login.InputSnsEmailActivity;
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity;
import emotion.onekm.ui.setting.activity.SettingMainListActivity;
import emotion.onekm.ui.tenor.TenorGifActivity;
import emotion.onekm.ui.today.ItemClubTodayActivity;
import emotion.onekm.ui.translate.AdditionalEmailActivity;
import emotion.onekm.ui.translate.AdditionalPasswordActivity;
import emotion.onekm.ui.translate.AdditionalSmsActivity;
import emotion.onekm.ui.translate.AdditionalSmsCodeActivity;
import emotion.onekm.ui.translate.ChangeIdActivity;
import emotion.onekm.ui.translate.PhoneNumberIdActivity;
import emotion.onekm.ui.translate.PhoneNumberSmsActivity;
import emotion.onekm.ui.translate.PhoneNumberSmsCodeActivity;

import java.util.regex.Pattern;

/**
 * One listener for many screens: kind picks the branch in onClick, and payload and owner must hold
 * the types that branch casts them to, or the click throws ClassCastException. Kind 12, a copy of
 * Firebase In-App Messaging's dismiss click that nothing constructs, is kept in
 * ClickListenerLibraryCopies.java, out of the build.
 */
public final class ClickListener implements View.OnClickListener {
   /**
    * Set once at construction: the two-argument constructors fix it at 25 or 24, and the
    * three-argument one takes any byte.
    */
   public final byte kind;
   /**
    * Usually the back layout that clicks are matched against; for other kinds it is a model item,
    * a URL string, a Context or a menu item.
    */
   public final Object payload;
   /**
    * The activity, adapter or holder whose fields and methods the branch uses; for kind 25 it is
    * the Intent to start.
    */
   public final Object owner;

   /**
    * Kind 25 has no case of its own, so its clicks go to the default branch, which starts intent
    * from context.
    */
   public ClickListener(Context context, Intent intent) {
      this.kind = 25;
      this.payload = context;
      this.owner = intent;
   }

   /**
    * The menu item takes the wrapper's title as it stands at construction time.
    */
   public ClickListener(ToolbarWidgetWrapper var1) {
      this.kind = 24;
      this.owner = var1;
      Context var2 = var1.toolbar.getContext();
      CharSequence var3 = var1.title;
      // AppCompat's own navigation item: ENABLED, Ctrl modifiers, the home id.
      ActionMenuItem var4 = new ActionMenuItem(var2, 0, android.R.id.home, 0, 0, var3);
      this.payload = var4;
   }

   /**
    * Arguments arrive as owner, then payload, then kind, which is not the order the fields are
    * declared in.
    */
   public ClickListener(Object var1, Object var2, byte var3) {
      this.kind = var3;
      this.payload = var2;
      this.owner = var1;
   }

   @Override
   public final void onClick(View var1) {
      // Any kind without a case of its own, including 25, runs the default branch.
      switch(this.kind) {
         case 0:
            RelativeLayout var2 = (RelativeLayout)this.payload;
            AdditionalEmailActivity var3 = (AdditionalEmailActivity)this.owner;
            // Views are matched by reference, so only the exact view object held in payload or on
            // the owner counts.
            if (var1 == var2) {
               // Once the email is checked, back only hides the keyboard; before that it asks
               // whether to leave.
               if (var3.emailChecked) {
                  CommonUiControl.hideKeyboard(var3.currentActivity);
               } else {
                  var3.showExitDialog();
               }
            } else if (var1 == var3.nextRippleView) {
               String email = var3.emailEditText.getText().toString();
               // An empty field does nothing. A non-empty one is trimmed only for the pattern
               // check, and the untrimmed text goes into the dialog message and to the confirm
               // action.
               if (email.length() != 0) {
                  if (!Pattern.matches("[\\w\\~\\-\\.]+@[\\w\\~\\-]+(\\.[\\w\\~\\-]+)+", email.trim())) {
                     Toast.makeText(var3, var3.getString(R.string.authorize_email_invalid), 0).show();
                  } else {
                     String title = var3.currentActivity.getString(R.string.authorize_email_confirm);
                     String message = var3.getString(R.string.authorize_email_agree_guide, email);
                     String positive = var3.currentActivity.getString(R.string.common_yes);
                     String negative = var3.currentActivity.getString(R.string.common_no);
                     // The yes button runs a SwitchLambda bound to the activity and the entered
                     // email; the no button has no listener.
                     SwitchLambda listener = new SwitchLambda(var3, email, (byte)0);
                     AlertDialogBuilder2 dialog = new AlertDialogBuilder2(var3.currentActivity);
                     dialog.title = title;
                     dialog.message = message;
                     dialog.negativeText = negative;
                     dialog.positiveText = positive;
                     dialog.negativeListener = null;
                     dialog.positiveListener = listener;
                     dialog.show();
                  }
               }
            }
            break;
         case 1:
            RelativeLayout var4 = (RelativeLayout)this.payload;
            AdditionalPasswordActivity var5 = (AdditionalPasswordActivity)this.owner;
            if (var1 == var4) {
               // Back hides the keyboard once the password is checked, asks to leave when
               // backSignOut is set, and otherwise closes the screen.
               if (var5.passwordChecked) {
                  CommonUiControl.hideKeyboard(var5.currentActivity);
               } else if (var5.backSignOut) {
                  var5.showExitDialog();
               } else {
                  var5.finish();
                  var5.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
               }
            } else if (var1 == var5.nextRippleView) {
               var5.registerPassword();
            }
            break;
         case 2:
            RelativeLayout var6 = (RelativeLayout)this.payload;
            AdditionalSmsActivity var7 = (AdditionalSmsActivity)this.owner;
            if (var1 == var6) {
               // On this screen, back always asks whether to leave.
               var7.showExitDialog();
            } else if (var1 == var7.nextRippleView) {
               // The phone text is sent untrimmed.
               var7.requestSms(var7.phoneNumberEditText.getText().toString());
            }
            break;
         case 3:
            RelativeLayout var8 = (RelativeLayout)this.payload;
            AdditionalSmsCodeActivity var9 = (AdditionalSmsCodeActivity)this.owner;
            if (var1 == var8) {
               // Back and resend do the same thing here: close the screen with the slide-out
               // animation.
               var9.finish();
               var9.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            } else if (var1 == var9.resendCodeRippleView) {
               var9.finish();
               var9.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            } else if (var1 == var9.codeGuideRippleView) {
               // The guide view shows an alert with a title, a body text and a close button, all
               // read from string resources.
               CommonUiControl.showErrorAlert(var9, var9.currentActivity.getString(R.string.authorize_donot_receive_code), var9.currentActivity.getString(R.string.authorize_code_popup), var9.currentActivity.getString(R.string.common_close));
            } else if (var1 == var9.nextRippleView) {
               var9.verifyCode();
            }
            break;
         case 4:
            RelativeLayout var10 = (RelativeLayout)this.payload;
            ChangeIdActivity var11 = (ChangeIdActivity)this.owner;
            if (var1 == var10) {
               // While submitting, back only hides the keyboard; otherwise it signs out, starts
               // the main tab activity with FLAG_ACTIVITY_CLEAR_TOP, shows a short warning toast
               // and closes.
               if (var11.submitting) {
                  CommonUiControl.hideKeyboard(var11.currentActivity);
               } else {
                  AuthorizeApiManager.signOut(var11.getBaseContext());
                  Intent var12 = new Intent(var11, MainTabActivity.class);
                  var12.setFlags(67108864);
                  var11.startActivity(var12);
                  Toast.makeText(var11, var11.getString(R.string.additional_info_warning), 0).show();
                  var11.finish();
                  var11.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
               }
            } else if (var1 == var11.nextRippleView) {
               var11.requestChangeId();
            }
            break;
         case 5:
            RelativeLayout var13 = (RelativeLayout)this.payload;
            ClubDetailActivity var14 = (ClubDetailActivity)this.owner;
            if (var1 == var13) {
               var14.finish();
               var14.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
               // The report call comes after finish and the transition are set.
               ErrorReporter2.report(10026);
            } else if (var1 == var14.policeRipple) {
               // Reporting a club needs a signed-in user; loadLoginInfo is called again on each
               // click.
               if (!AppPrefs.loadLoginInfo(var14).isLogin) {
                  CommonUiControl.showLoginDialog(var14.currentActivity);
               } else {
                  Intent var15 = new Intent(var14, ClubPoliceActivity.class);
                  StringBuilder var16 = new StringBuilder();
                  // The report screen receives the club id as a string and parent_activity set to
                  // the detail screen's name.
                  var15.putExtra("club_id", TextJoiner.appendToString(var14.clubId, "", var16));
                  var15.putExtra("parent_activity", "ClubDetailActivity");
                  var14.startActivity(var15);
               }
            }
            break;
         case 6:
            ClubSayUserInfo var17 = (ClubSayUserInfo)this.payload;
            ClubDetailAdapter var18 = (ClubDetailAdapter)this.owner;
            // A signed-out user gets the login dialog, and nothing else runs.
            if (!AppPrefs.loadLoginInfo(var18.context).isLogin) {
               CommonUiControl.showLoginDialog(var18.context);
            } else {
               StringBuilder var19 = new StringBuilder();
               // Nothing opens for the user's own id, for id 0 or for a missing or empty name.
               // Otherwise the task runs 300 ms later on this thread's looper.
               if (!ResourceUtils.appendToString(var17.id, "", var19).equals(AppPrefs.loadLoginInfo(var18.context).userId) && var17.id != 0 && var17.name != null && !var17.name.equals("")) {
                  (new Handler()).postDelayed(new TaskRunnable((byte)6, this, var17, false), 300L);
               }
            }
            break;
         case 7:
            ClubDetailAdapter var20 = (ClubDetailAdapter)this.owner;
            if (!AppPrefs.loadLoginInfo(var20.context).isLogin) {
               // A signed-out user gets the adapter's own login suggestion rather than a dialog
               // built here.
               var20.showLoginSuggestion();
            } else {
               ClubSayCardInfo var21 = (ClubSayCardInfo)this.payload;
               // The clicked view is cast to LinearLayout, so kind 7 must only be attached to one.
               LinearLayout var22 = (LinearLayout)var1;
               StringBuilder var23 = new StringBuilder();
               // A liked card sends unlike and an unliked card sends like; the callback gets the
               // card and the clicked layout.
               AppUtil.likeClubSay(ResourceUtils.appendToString(var21.id, "", var23), var21.isLiked ? "unlike" : "like", AppPrefs.loadLoginInfo(var20.context).userId, new TypedHandler2((byte)7, var21, var22, false));
            }
            break;
         case 8:
            ClubGridAdapter var24 = (ClubGridAdapter)this.owner;
            if (!AppPrefs.loadLoginInfo(var24.context).isLogin) {
               // The adapter's context is cast to Activity, so this adapter must be built with an
               // activity context.
               Activity host = (Activity)var24.context;
               String title = var24.context.getString(R.string.common_suggest_login_title);
               String message = var24.context.getString(R.string.common_suggest_login_content);
               String positive = var24.context.getString(R.string.common_login);
               String negative = var24.context.getString(R.string.common_cancel);
               // The login button runs an ActivityAction bound to this listener; cancel has no
               // listener.
               ActivityAction action = new ActivityAction(this, (byte)14);
               AlertDialogBuilder2 dialog = new AlertDialogBuilder2(host);
               dialog.title = title;
               dialog.message = message;
               dialog.negativeText = negative;
               dialog.positiveText = positive;
               dialog.negativeListener = null;
               dialog.positiveListener = action;
               dialog.show();
            } else {
               (new Handler()).postDelayed(new ClubDialogOpener((byte)5, this, (ClubInfo)this.payload, false), 300L);
            }
            break;
         case 9:
            StringBuilder var25 = new StringBuilder();
            ClubSayUserInfo var26 = (ClubSayUserInfo)this.payload;
            // Works like kind 6, but with no sign-in check: the user id comes from the owner's
            // commentData cast to Context, and id 0 is caught by comparing its decimal text with
            // "0".
            if (!ResourceUtils.appendToString(var26.id, "", var25).equals(AppPrefs.loadLoginInfo((Context)((ItemWrapper)this.owner).commentData).userId) && !(new StringBuilder()).append("").append(var26.id).toString().equals("0") && !var26.name.equals("")) {
               (new Handler()).postDelayed(new TaskRunnable((byte)8, this, var26, false), 300L);
            }
            break;
         case 10:
            ClubSearchListActivity var27 = (ClubSearchListActivity)this.owner;
            // Only the back layout reacts; any other view does nothing.
            if (var1 == (RelativeLayout)this.payload) {
               var27.finish();
               var27.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            }
            break;
         case 11:
            (new Handler()).postDelayed(new TaskRunnable((byte)9, this, (ClubMemberInfo)this.payload, false), 300L);
            break;
         case 12:
            throw new IllegalArgumentException("ClickListener kind 12 is a library copy kept in ClickListenerLibraryCopies.java, out of the build");
         case 13:
            HintIdActivity var31 = (HintIdActivity)this.owner;
            if (var1 == (RelativeLayout)this.payload) {
               var31.finish();
               var31.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            }
            break;
         case 14:
            RelativeLayout var32 = (RelativeLayout)this.payload;
            InputSmsCodeActivity var33 = (InputSmsCodeActivity)this.owner;
            if (var1 == var32) {
               // Same back, resend, guide and next pattern as kind 3, using this activity's view
               // fields.
               var33.finish();
               var33.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            } else if (var1 == var33.resendView) {
               var33.finish();
               var33.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            } else if (var1 == var33.guideView) {
               CommonUiControl.showErrorAlert(var33, var33.currentActivity.getString(R.string.authorize_donot_receive_code), var33.currentActivity.getString(R.string.authorize_code_popup), var33.currentActivity.getString(R.string.common_close));
            } else if (var1 == var33.nextView) {
               var33.verifyCode();
            }
            break;
         case 15:
            RelativeLayout var34 = (RelativeLayout)this.payload;
            InputSnsEmailActivity var35 = (InputSnsEmailActivity)this.owner;
            if (var1 == var34) {
               // Back closes the screen; next asks the activity to confirm the email.
               var35.finish();
               var35.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            } else if (var1 == var35.nextView) {
               var35.confirmEmail();
            }
            break;
         case 16:
            ItemClubTodayActivity var36 = (ItemClubTodayActivity)this.owner;
            if (var1 == (RelativeLayout)this.payload) {
               var36.finish();
               var36.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            }
            break;
         case 17:
            // Asks the buy view's parents to scroll until its whole drawing rect is visible;
            // getDrawingRect gives that rect in the view's own coordinates, which is what
            // requestRectangleOnScreen takes.
            Rect var52 = new Rect();
            ((ItemClubTodayActivity)this.owner).buyRipple.getDrawingRect(var52);
            ((ItemClubTodayActivity)this.owner).buyRipple.requestRectangleOnScreen(var52);
            break;
         case 18:
            RelativeLayout var37 = (RelativeLayout)this.payload;
            PhoneNumberIdActivity var38 = (PhoneNumberIdActivity)this.owner;
            if (var1 == var37) {
               var38.finish();
               var38.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            } else if (var1 == var38.nextRippleView) {
               // Back closes the screen; next starts the phone-number id check.
               var38.checkPhoneNumberId();
            }
            break;
         case 19:
            RelativeLayout var39 = (RelativeLayout)this.payload;
            PhoneNumberSmsActivity var40 = (PhoneNumberSmsActivity)this.owner;
            if (var1 == var39) {
               var40.finish();
               var40.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            } else if (var1 == var40.nextRippleView) {
               // The phone text is sent untrimmed, as in kind 2.
               var40.requestSmsCode(var40.phoneNumberEditText.getText().toString());
            }
            break;
         case 20:
            RelativeLayout var41 = (RelativeLayout)this.payload;
            PhoneNumberSmsCodeActivity var42 = (PhoneNumberSmsCodeActivity)this.owner;
            if (var1 == var41) {
               var42.finish();
               var42.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            } else if (var1 == var42.resendCodeRippleView) {
               var42.finish();
               var42.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            } else if (var1 == var42.codeGuideRippleView) {
               CommonUiControl.showErrorAlert(var42, var42.currentActivity.getString(R.string.authorize_donot_receive_code), var42.currentActivity.getString(R.string.authorize_code_popup), var42.currentActivity.getString(R.string.common_close));
            } else if (var1 == var42.nextRippleView) {
               // Same handling as kinds 3 and 14, for the phone-number flow.
               var42.verifyCode();
            }
            break;
         case 21:
            RelativeLayout var43 = (RelativeLayout)this.payload;
            SettingChangePasswordActivity var44 = (SettingChangePasswordActivity)this.owner;
            if (var1 == var43) {
               var44.finish();
               var44.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            } else if (var1 == var44.confirmView) {
               // Back closes the screen; the confirm view submits the password change.
               var44.submit();
            }
            break;
         case 22:
            SettingMainListActivity var45 = (SettingMainListActivity)this.owner;
            if (var1 == (RelativeLayout)this.payload) {
               var45.finish();
               var45.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
            }
            break;
         case 23:
            Intent var46 = new Intent();
            // The picked URL goes back under the TenorGifUrl extra with RESULT_OK, and the
            // adapter's host must be that picker activity, since it is cast to it.
            var46.putExtra("TenorGifUrl", (String)this.payload);
            MultiTypeAdapter var47 = ((GifViewHolder)this.owner).adapter;
            ((TenorGifActivity)var47.host).setResult(-1, var46);
            ((TenorGifActivity)var47.host).finish();
            break;
         case 24:
            ToolbarWidgetWrapper var48 = (ToolbarWidgetWrapper)this.owner;
            Window.Callback var49 = var48.windowCallback;
            // The item is sent only when a window callback exists and the menu is prepared.
            if (var49 != null && var48.menuPrepared) {
               var49.onMenuItemSelected(0, (MenuItem)this.payload);
            }
            break;
         default:
            // Payload must be a Context and owner an Intent. A missing target activity is logged
            // and otherwise ignored, while any other exception propagates.
            try {
               Context var51 = (Context)this.payload;
               var51.startActivity((Intent)this.owner);
            } catch (ActivityNotFoundException var50) {
               Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", var50);
            }
      }

   }
}
