/*
 * Deferred action run through invoke, choosing its work by the action byte. Code 0 reads the
 * activity's checked reasons and free text, builds a code string, logs one analytics event per
 * checked reason and starts sign-out with a WithdrawalCallback. Any other code clears stored app
 * and login data, then restarts at the splash screen and finishes the activity. Activity state is
 * read only when invoke runs.
 */
package unnamed;

import emotion.onekm.utils.AnalyticsManager;

import android.content.Intent;

import emotion.onekm.SplashActivity;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.setting.activity.DropReasonActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DropReasonAction implements Function0 {
   public final byte action;
   public final DropReasonActivity activity;

   @Override
   public final Object invoke() {
      switch(this.action) {
      case 0: {
         // Collects the checked reasons as "i|j|..." codes, logs each one and submits the withdrawal
         int defaultReason = DropReasonActivity.DEFAULT_REASON;
         LoginInfo loginInfo = AppPrefs.loadLoginInfo(this.activity);
         String etcReason = this.activity.etcReasonEditText.getText().toString();
         int length = etcReason.length();
         boolean[] reasonChecked = this.activity.reasonChecked;
         int i = 0;
         // Slot 0 is overwritten to follow whether free text was typed, so its earlier value never
         // counts.
         if (length > 0) {
            reasonChecked[0] = true;
         } else {
            reasonChecked[0] = false;
         }

         String reasonCodes = "";

         // Codes are checked indexes joined by "|", e.g. slots 0, 2 and 5 checked give "0|2|5";
         // none checked leaves "".
         for(; i < reasonChecked.length; ++i) {
            if (reasonChecked[i]) {
               if (reasonCodes.length() == 0) {
                  reasonCodes = String.format("%d", Integer.valueOf(i));
               } else {
                  reasonCodes = reasonCodes.concat(String.format("|%d", Integer.valueOf(i)));
               }

               String reasonLabel;
               switch(i) {
               case 0:
                  reasonLabel = "Difficult";
                  break;
               case 1:
                  reasonLabel = "Lonely";
                  break;
               case 2:
                  reasonLabel = "couple";
                  break;
               case 3:
                  reasonLabel = "obscene";
                  break;
               case 4:
                  reasonLabel = "boring";
                  break;
               case 5:
                  reasonLabel = "error";
                  break;
               case 6:
                  reasonLabel = "etc";
                  break;
               // Indexes past 6 are logged with an empty label.
               default:
                  reasonLabel = "";
               }

               AnalyticsManager.logEvent(this.activity, "Account", "WithdrawalReason", reasonLabel, null);
            }
         }

         // Sign-out takes the stored user id, the code string and the raw text; the callback gets
         // the activity and the same login info.
         AppUtil.signOut(loginInfo.userId, reasonCodes, etcReason, new WithdrawalCallback(this.activity, loginInfo));
         return Unit.INSTANCE;
      }
      default: {
         int defaultReason = DropReasonActivity.DEFAULT_REASON;
         AppPrefs.resetAppInfo(this.activity);
         // Stored login is replaced by a fresh LoginInfo before the restart.
         AppPrefs.saveLoginInfo(this.activity.getBaseContext(), new LoginInfo());
         Intent intent = new Intent(this.activity, SplashActivity.class);
         // 2097152 is Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED.
         intent.setFlags(2097152);
         this.activity.startActivity(intent);
         this.activity.finish();
         return Unit.INSTANCE;
      }
      }
   }

   public DropReasonAction(DropReasonActivity activity, byte action) {
      this.action = action;
      this.activity = activity;
   }
}
