package unnamed;

import emotion.onekm.utils.ui.CommonUiControl;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.quavotor.onekm.OnekmApiListener;

import emotion.onekm.R;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.chat.ChatDetailActivity;
import emotion.onekm.ui.login.InputSmsCodeActivity;
import emotion.onekm.ui.translate.AdditionalSmsCodeActivity;

/**
 * Answers of three screens, by kind.
 * 4: the Firebase phone sign-in of AdditionalSmsCodeActivity. Success changes the account's phone
 * number with the user's ID token (answered like the server check, CallbackDispatcher2 kind 3); a
 * wrong code shows a toast, other failures only close the progress dialog.
 * 21: the Google sign-up of InputSmsCodeActivity: the login goes on, a failure shows its message.
 * 27: deleting the club notice in ChatDetailActivity: success hides the notice bar.
 */
public final class MultiCallbackHandler implements OnCompleteListener<AuthResult>, OnekmApiListener<LoginInfo>,
        RequestCallback<Object> {
    public final Object target;
    public final byte kind;

    public MultiCallbackHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    // kind 4
    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        AdditionalSmsCodeActivity activity = (AdditionalSmsCodeActivity) target;
        FirebaseUser user = task.isSuccessful() && task.getResult() != null ? task.getResult().getUser() : null;
        if (user == null) {
            activity.progressDialog13.dismiss();
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                Toast.makeText(activity, R.string.wrong_verification_code, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        user.getIdToken(false).addOnCompleteListener(tokenTask -> {
            GetTokenResult tokenResult = tokenTask.isSuccessful() ? tokenTask.getResult() : null;
            if (tokenResult == null || tokenResult.getToken() == null) {
                activity.progressDialog13.dismiss();
                return;
            }
            AppUtil.changePhoneNumberWithToken(tokenResult.getToken(), new CallbackDispatcher2(activity, (byte) 3));
        });
    }

    // kind 21
    @Override
    public void onSuccess(LoginInfo loginInfo) {
        InputSmsCodeActivity activity = (InputSmsCodeActivity) target;
        activity.hideLoading();
        activity.handleLogin(loginInfo);
    }

    @Override
    public void onFailure(int code, String message) {
        InputSmsCodeActivity activity = (InputSmsCodeActivity) target;
        activity.hideLoading();
        CommonUiControl.showErrorAlert(activity, activity.getString(R.string.app_name), message, activity.getString(R.string.common_ok));
    }

    // kind 27
    @Override
    public void onResponse(Object response) {
        ChatDetailActivity activity = (ChatDetailActivity) target;
        String body = (String) response;
        activity.runOnUiThread(() -> {
            // "true" anywhere in the answer counts as deleted.
            if (body != null && body.contains("true")) {
                activity.showNotice(null);
            } else {
                CommonUiControl.processErrorMessage(activity, body);
            }
        });
    }

    @Override
    public void onException(int code, Exception exception) {
        if (exception != null) {
            exception.printStackTrace();
        }
    }
}
