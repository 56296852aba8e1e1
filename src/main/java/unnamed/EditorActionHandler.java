/*
 * Routes the keyboard's Done action from a text field to the submit step of one of five screens,
 * chosen by the mode byte given at construction. Each branch casts the shared target to its screen
 * type, so the mode and the target's real class must agree or a ClassCastException is thrown. The
 * handler always returns false, so the event is never marked as consumed and the text view's
 * default handling still runs.
 */
package unnamed;

import emotion.onekm.utils.ui.CommonUiControl;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import emotion.onekm.ui.login.AuthorizeSmsActivity;
import emotion.onekm.ui.login.InputAccountActivity;
import emotion.onekm.ui.login.InputEmailActivity;
import emotion.onekm.ui.login.InputSmsCodeActivity;
import emotion.onekm.ui.setting.activity.DropReasonActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    // 选择目标 Activity 的类型
    public final byte mode;
    public final BaseBillingActivity target;

    public EditorActionHandler(BaseBillingActivity target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 处理键盘上的完成动作
        switch (mode) {
            case 3: // InputEmailActivity
                InputEmailActivity emailActivity = (InputEmailActivity) target;
                int defaultValue = InputEmailActivity.DEFAULT_FLAG;
                // Only IME_ACTION_DONE triggers submission; other actions such as Next pass
                // through with nothing done.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    emailActivity.confirmEmail();
                    CommonUiControl.hideKeyboard(emailActivity.rootActivity);
                }
                break;

            case 2: // InputAccountActivity
                InputAccountActivity accountActivity = (InputAccountActivity) target;
                defaultValue = InputAccountActivity.DEFAULT_FLAG;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    accountActivity.submitAccount();
                    CommonUiControl.hideKeyboard(accountActivity.rootActivity);
                }
                break;

            case 0: // AuthorizeSmsActivity
                AuthorizeSmsActivity authorizeActivity = (AuthorizeSmsActivity) target;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The phone number is read from the edit text at the moment Done is pressed
                    // and passed on as a string.
                    authorizeActivity.sendSmsCode(authorizeActivity.phoneNumberEditText.getText().toString());
                    CommonUiControl.hideKeyboard(authorizeActivity.rootActivity);
                }
                break;

            case 1: // DropReasonActivity
                DropReasonActivity reasonActivity = (DropReasonActivity) target;
                int defaultReason = DropReasonActivity.DEFAULT_REASON;
                // Unlike the other branches, this one does not hide the keyboard after confirming.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    reasonActivity.confirmDrop();
                }
                break;

            default: // InputSmsCodeActivity (case 4 or others)
                InputSmsCodeActivity smsCodeActivity = (InputSmsCodeActivity) target;
                int value = InputSmsCodeActivity.DEFAULT_FLAG;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    smsCodeActivity.verifyCode();
                    CommonUiControl.hideKeyboard(smsCodeActivity.rootActivity);
                }
                break;
        }
        return false;
    }
}
