/*
 * Runs the submit step for the keyboard "done" action on a dozen login, account and settings
 * screens, choosing the screen by a type byte fixed at construction. onEditorAction switches on
 * that type and casts the stored activity to the matching screen class. Only when the action id is
 * IME_ACTION_DONE does it call that screen's submit method and hide the keyboard. Any other action
 * id does nothing. The method always returns false, so the action is never reported as consumed.
 */
package unnamed;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.utils.ui.CommonUiControl;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.FindIdActivity;
import emotion.onekm.ui.login.FindPasswordActivity;
import emotion.onekm.ui.login.InputSnsEmailActivity;
import emotion.onekm.ui.setting.activity.SettingChangePasswordActivity;
import emotion.onekm.ui.translate.AdditionalEmailActivity;
import emotion.onekm.ui.translate.AdditionalPasswordActivity;
import emotion.onekm.ui.translate.AdditionalSmsActivity;
import emotion.onekm.ui.translate.AdditionalSmsCodeActivity;
import emotion.onekm.ui.translate.ChangeIdActivity;
import emotion.onekm.ui.translate.PhoneNumberIdActivity;
import emotion.onekm.ui.translate.PhoneNumberSmsActivity;
import emotion.onekm.ui.translate.PhoneNumberSmsCodeActivity;

public final class ActivityEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Selects the switch branch: 0 to 11 each map to one screen class, and any other value goes to
     * the change-password settings branch.
     */
    public final byte type;
    /**
     * Must be an instance of the class that the chosen type casts to, or a ClassCastException is
     * thrown when the listener fires.
     */
    public final BaseBillingActivity activity;

    /**
     * Type and activity must be paired by the caller; nothing here checks that they match.
     */
    public ActivityEditorActionListener(BaseBillingActivity baseBillingActivity, byte b) {
        this.type = b;
        this.activity = baseBillingActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Each case casts and reads fields only from the activity it expects, so one listener
        // instance serves exactly one screen.
        switch (this.type) {
            case 0:
                // Type 0 casts only after the DONE check and only hides the keyboard; no submit
                // method is called.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AdditionalEmailActivity additionalEmailActivity = (AdditionalEmailActivity) this.activity;
                    int i2 = AdditionalEmailActivity.defaultFlag;
                    CommonUiControl.hideKeyboard(additionalEmailActivity.rootActivity);
                    break;
                }
                break;
            case 1:
                // From this case on, the cast runs before the action check, so a mismatched
                // activity fails on any editor action, not only DONE.
                AdditionalPasswordActivity additionalPasswordActivity = (AdditionalPasswordActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    int i3 = AdditionalPasswordActivity.defaultFlag;
                    additionalPasswordActivity.registerPassword();
                    CommonUiControl.hideKeyboard(additionalPasswordActivity.rootActivity);
                    break;
                }
                break;
            case 2:
                AdditionalSmsActivity additionalSmsActivity = (AdditionalSmsActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The phone number is read from the field at the moment of the action and
                    // passed as a string.
                    additionalSmsActivity.requestSms(additionalSmsActivity.phoneNumberEditText.getText().toString());
                    CommonUiControl.hideKeyboard(additionalSmsActivity.rootActivity);
                    break;
                }
                break;
            case 3:
                AdditionalSmsCodeActivity additionalSmsCodeActivity = (AdditionalSmsCodeActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    int i4 = AdditionalSmsCodeActivity.defaultFlag;
                    additionalSmsCodeActivity.verifyCode();
                    CommonUiControl.hideKeyboard(additionalSmsCodeActivity.rootActivity);
                    break;
                }
                break;
            case 4:
                AuthorizeActivity authorizeActivity = (AuthorizeActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    int i5 = AuthorizeActivity.initialValue;
                    // The keyboard is hidden before the id and password fields are read and the
                    // sign-in request is sent.
                    CommonUiControl.hideKeyboard(authorizeActivity.rootActivity);
                    String id = authorizeActivity.binding.idEditText.getText().toString();
                    String password = authorizeActivity.binding.passwordEditText.getText().toString();
                    // The loading dialog is shown only when it exists; a null dialog skips
                    // straight to the request.
                    Dialog dialog = authorizeActivity.loadingDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                    // An empty string is passed as the fourth argument, and the result goes to a
                    // ResultDispatcher bound to this activity with type 4.
                    AuthorizeApiManager.idSignIn(authorizeActivity.currentActivity, id, password, "", new ResultDispatcher(authorizeActivity, (byte) 4));
                    break;
                }
                break;
            case 5:
                ChangeIdActivity changeIdActivity = (ChangeIdActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    int i6 = ChangeIdActivity.initialValue;
                    // Here the keyboard is hidden before the request, whereas most other cases
                    // submit first and hide afterwards.
                    CommonUiControl.hideKeyboard(changeIdActivity.rootActivity);
                    changeIdActivity.requestChangeId();
                    break;
                }
                break;
            case 6:
                FindIdActivity findIdActivity = (FindIdActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    int i7 = FindIdActivity.INITIAL_VALUE;
                    // Submit runs before the keyboard is hidden, so anything requestFindId shows
                    // appears while the keyboard is still up.
                    findIdActivity.requestFindId();
                    CommonUiControl.hideKeyboard(findIdActivity.rootActivity);
                    break;
                }
                break;
            case 7:
                FindPasswordActivity findPasswordActivity = (FindPasswordActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    int i8 = FindPasswordActivity.INITIAL_VALUE;
                    findPasswordActivity.requestPasswordReset();
                    CommonUiControl.hideKeyboard(findPasswordActivity.rootActivity);
                    break;
                }
                break;
            case 8:
                InputSnsEmailActivity inputSnsEmailActivity = (InputSnsEmailActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    int i9 = InputSnsEmailActivity.defaultValue;
                    // Same order as the sign-in case: keyboard first, then confirmEmail.
                    CommonUiControl.hideKeyboard(inputSnsEmailActivity.rootActivity);
                    inputSnsEmailActivity.confirmEmail();
                    break;
                }
                break;
            case 9:
                PhoneNumberIdActivity phoneNumberIdActivity = (PhoneNumberIdActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    int i10 = PhoneNumberIdActivity.initialValue;
                    phoneNumberIdActivity.checkPhoneNumberId();
                    CommonUiControl.hideKeyboard(phoneNumberIdActivity.rootActivity);
                    break;
                }
                break;
            case 10:
                PhoneNumberSmsActivity phoneNumberSmsActivity = (PhoneNumberSmsActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Mirrors case 2, sending the current phone field text to requestSmsCode.
                    phoneNumberSmsActivity.requestSmsCode(phoneNumberSmsActivity.phoneNumberEditText.getText().toString());
                    CommonUiControl.hideKeyboard(phoneNumberSmsActivity.rootActivity);
                    break;
                }
                break;
            case 11:
                PhoneNumberSmsCodeActivity phoneNumberSmsCodeActivity = (PhoneNumberSmsCodeActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    int i11 = PhoneNumberSmsCodeActivity.initialValue;
                    phoneNumberSmsCodeActivity.verifyCode();
                    CommonUiControl.hideKeyboard(phoneNumberSmsCodeActivity.rootActivity);
                    break;
                }
                break;
            // Because byte is signed, negative types as well as values above 11 land here and are
            // treated as the change-password screen.
            default:
                SettingChangePasswordActivity settingChangePasswordActivity = (SettingChangePasswordActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    int i12 = SettingChangePasswordActivity.initialValue;
                    settingChangePasswordActivity.changePassword();
                    CommonUiControl.hideKeyboard(settingChangePasswordActivity.rootActivity);
                    break;
                }
                break;
        }
        // Returning false means the listener does not claim the action, so the TextView may still
        // apply its own handling.
        return false;
    }
}
