/*
 * Firebase calls these methods as phone verification moves on. The object keeps only the asking
 * screen and its kind. onCodeSent and onVerificationFailed both start by closing that screen's
 * progress dialog, found through progressDialog. The kind must therefore match the target's class,
 * or the casts throw ClassCastException. Automatic completion is only logged, and no screen is
 * opened from it.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import emotion.onekm.R;
import emotion.onekm.ui.login.AuthorizeSmsActivity;
import emotion.onekm.ui.login.InputSmsCodeActivity;
import emotion.onekm.ui.translate.AdditionalSmsActivity;
import emotion.onekm.ui.translate.AdditionalSmsCodeActivity;
import emotion.onekm.ui.translate.PhoneNumberSmsActivity;
import emotion.onekm.ui.translate.PhoneNumberSmsCodeActivity;

/**
 * Firebase phone verification of the SMS screens. The kind names the screen that asked: 0 is
 * AdditionalSmsActivity, 1 AuthorizeSmsActivity, 2 PhoneNumberSmsActivity. When the code is sent,
 * the screen's code input opens as the server path opens it, with the verification id as the SMS
 * log id and isFirebaseAuth set; a failure closes the progress dialog and shows its message.
 */
public final class SmsCodeCallback extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    /**
     * The asking activity, held as Object and cast according to kind.
     */
    public final Object target;
    public final byte kind;

    public SmsCodeCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The credential is neither used nor passed on here.
     */
    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        Log.d("SmsCodeCallback", "[Firebase Auth] onVerificationCompleted");
    }

    @Override
    public final void onVerificationFailed(FirebaseException exception) {
        Log.w("SmsCodeCallback", "[Firebase Auth] onVerificationFailed", exception);
        // The target serves only as the toast's context, so this path needs a cast to Activity and
        // nothing per kind.
        android.app.Activity activity = (android.app.Activity) this.target;
        android.app.Dialog dialog = progressDialog();
        // A null dialog, for a screen that has not built one, is skipped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Firebase's own message is shown unchanged, with no app string.
        Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        Log.d("SmsCodeCallback", "[Firebase Auth] onCodeSent");
        // The dialog is closed before the switch, the same way for every kind.
        android.app.Dialog dialog = progressDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // kind is a byte compared as an int. Any value other than 0 and 1 takes the
        // PhoneNumberSmsActivity branch, the same default as in progressDialog.
        switch (this.kind) {
            case 0: {
                AdditionalSmsActivity activity = (AdditionalSmsActivity) this.target;
                Intent intent = new Intent(activity, AdditionalSmsCodeActivity.class);
                // All three branches put the verification id under SmsLogId and the target's full
                // number under PhoneNumber.
                intent.putExtra("isFirebaseAuth", true);
                intent.putExtra("PhoneNumber", activity.fullPhoneNumber);
                intent.putExtra("SmsLogId", verificationId);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                // The branches return instead of breaking. The default branch is last, so each
                // branch ends the method.
                return;
            }
            case 1: {
                AuthorizeSmsActivity activity = (AuthorizeSmsActivity) this.target;
                Intent intent = new Intent(activity, InputSmsCodeActivity.class);
                intent.putExtra("isFirebaseAuth", true);
                intent.putExtra("PhoneNumber", activity.fullPhoneNumber);
                intent.putExtra("SmsLogId", verificationId);
                // Beyond the shared extras, this branch forwards the target's parentActivity,
                // snsType, snsToken, snsEmail and isCustomEmail under the names given here.
                intent.putExtra("ParentActivity", activity.parentActivity);
                intent.putExtra("ExtraSNSType", activity.snsType);
                intent.putExtra("ExtraSNSToken", activity.snsToken);
                intent.putExtra("ExtraSNSEmail", activity.snsEmail);
                intent.putExtra("isCustomEmail", activity.isCustomEmail);
                // Unlike kind 0, this screen is started for a result with request code 1001, so
                // its outcome comes back through AuthorizeSmsActivity's onActivityResult.
                activity.startActivityForResult(intent, 1001);
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            }
            default: {
                PhoneNumberSmsActivity activity = (PhoneNumberSmsActivity) this.target;
                Intent intent = new Intent(activity, PhoneNumberSmsCodeActivity.class);
                intent.putExtra("isFirebaseAuth", true);
                // Only this branch sends the target's userId, under Id.
                intent.putExtra("Id", activity.userId);
                intent.putExtra("PhoneNumber", activity.fullPhoneNumber);
                intent.putExtra("SmsLogId", verificationId);
                // Request code 1001 identifies this result when it returns to the SMS screen.
                activity.startActivityForResult(intent, 1001);
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            }
        }
    }

    /**
     * Maps kind to each screen's own progress dialog field. The field names differ per screen, so
     * a new kind needs a case both here and in onCodeSent's switch.
     */
    private android.app.Dialog progressDialog() {
        switch (this.kind) {
            case 0:
                return ((AdditionalSmsActivity) this.target).progressDialog12;
            case 1:
                return ((AuthorizeSmsActivity) this.target).progressDialog4;
            default:
                return ((PhoneNumberSmsActivity) this.target).progressDialog;
        }
    }
}
