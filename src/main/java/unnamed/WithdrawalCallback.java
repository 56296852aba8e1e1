package unnamed;

import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.setting.activity.DropReasonActivity;

/**
 * The answer to the withdrawal request of DropReasonActivity: an error shows its alert; otherwise the
 * account is gone, so the session is cleared and the app starts again at the splash screen.
 */
public final class WithdrawalCallback implements ApiCallback {
    public final DropReasonActivity activity;
    /** The login the request was sent for. */
    public final LoginInfo loginInfo;

    public WithdrawalCallback(DropReasonActivity activity, LoginInfo loginInfo) {
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onResponse(Object response) {
        ErrorAlertable handler = new ErrorAlertable();
        if (handler.parse((String) response)) {
            handler.showErrorAlert(activity);
        } else {
            new DropReasonAction(activity, (byte) 1).invoke();
        }
    }

    @Override
    public void onException(int code, Exception exception) {
        exception.printStackTrace();
    }
}
