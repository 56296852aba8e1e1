package unnamed;

import android.content.Intent;

import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.ui.login.InputAccountActivity;
import emotion.onekm.ui.login.InputEmailActivity;

/**
 * Answer of /user/check/id.do for the account screen. A free id moves on to the email screen with
 * everything gathered so far; a taken or refused id shows the server's message under the id field.
 */
public final class IdCheckCallback implements RequestCallback<String> {
    public final InputAccountActivity activity;
    public final String id;
    public final String password;
    public final String confirmPassword;

    public IdCheckCallback(InputAccountActivity activity, String id, String password, String confirmPassword) {
        this.activity = activity;
        this.id = id;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public void onResponse(String response) {
        // Any response containing "true" counts as a free id.
        if (response != null && response.contains("true")) {
            Intent intent = new Intent(activity, InputEmailActivity.class);
            intent.putExtra("PhoneNumber", activity.phoneNumber);
            intent.putExtra("SmsLogId", activity.smsLogId);
            intent.putExtra("SmsCode", activity.smsCode);
            intent.putExtra("Id", id);
            intent.putExtra("Password", password);
            intent.putExtra("ConfirmPassword", confirmPassword);
            intent.putExtra("AccessToken", activity.accessToken);
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        } else {
            activity.idErrorTextView.setText(AuthorizeApiManager.getErrorMessage(response));
            activity.setErrorState(2);
        }
    }

    @Override
    public void onException(int code, Exception exception) {
        activity.idErrorTextView.setText(String.format("error code : %d", code));
        activity.setErrorState(2);
    }
}
