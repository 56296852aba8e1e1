package emotion.onekm.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.kakao.sdk.auth.TokenManager;
import com.kakao.sdk.auth.model.OAuthToken;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.databinding.ActivityAuthorizeBinding;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.setting.activity.SettingDeveloperActivity;
import emotion.onekm.ui.translate.PhoneNumberIdActivity;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.ActivityEditorActionListener;
import unnamed.AuthorizeInputWatcher;
import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.ClickHandler2;
import unnamed.MultiTypeCallback2;
import unnamed.ProgressAnimator;
import unnamed.ResultDispatcher;
import unnamed.TaskRunnable3;

/**
 * Sign-in with the app's own id and password, sign-up by e-mail or phone number, and the account
 * help page. Using the app needs the agreement box checked. Signing in through Facebook, Google or
 * Kakao takes the token of the account signed in to that service on the device, Twitter's its
 * sign-in page (TwitterDialog); without a token the service refused, which is shown.
 */
public class AuthorizeActivity extends BaseBillingActivity {
    public static final int INITIAL_STATE = 0;
    public static final int requestCode = 0;
    public static int initialValue;
    public static int state;
    /** Requests of the e-mail that an SNS account lacks (InputSnsEmailActivity) and of Twitter's sign-in page. */
    public static final int REQUEST_SNS_EMAIL = 1001;
    public static final int REQUEST_TWITTER = 1002;

    public ActivityAuthorizeBinding binding;
    public Activity activity;
    public Context context;
    public Dialog loadingDialog;
    /** Where the screen was opened from ("prefix_name" extra). */
    public String parentActivity;
    /** The SNS of the sign-in under way ("Facebook", "Google+", ...), with its token and e-mail. */
    public String snsType;
    public String snsToken = "";
    public String snsEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthorizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        context = this;
        loadingDialog = progressDialog;
        parentActivity = getIntent().getStringExtra("prefix_name");

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 6));
        binding.closeRippleView.setOnRippleCompleteListener(rippleView -> getOnBackPressedDispatcher().onBackPressed());
        binding.backLayout.setOnClickListener(new ClickHandler2(this, (byte) 3));
        binding.signInRippleView.setOnRippleCompleteListener(rippleView -> signIn());
        binding.passwordEditText.setOnEditorActionListener(new ActivityEditorActionListener(this, (byte) 4));
        View.OnFocusChangeListener focusListener = (v, hasFocus) -> v.post(new TaskRunnable3(this, (byte) 8));
        binding.idEditText.setOnFocusChangeListener(focusListener);
        binding.passwordEditText.setOnFocusChangeListener(focusListener);
        binding.idEditText.addTextChangedListener(new AuthorizeInputWatcher(this, (byte) 0));
        binding.passwordEditText.addTextChangedListener(new AuthorizeInputWatcher(this, (byte) 1));

        binding.facebookSignInRippleView.setOnRippleCompleteListener(rippleView -> {
            AccessToken token = AccessToken.getCurrentAccessToken();
            snsSignIn("Facebook", token == null ? null : token.getToken(), null);
        });
        binding.googleSignInRippleView.setOnRippleCompleteListener(rippleView -> {
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
            snsSignIn("Google+", account == null ? null : account.getIdToken(), account == null ? null : account.getEmail());
        });
        binding.kakaoSignInRippleView.setOnRippleCompleteListener(rippleView -> {
            OAuthToken token = TokenManager.getInstance().getToken();
            snsSignIn("Kakao", token == null ? null : token.getAccessToken(), null);
        });
        binding.twitterSignInRippleView.setOnRippleCompleteListener(rippleView -> {
            if (agreed()) {
                startActivityForResult(new Intent(this, TwitterDialog.class), REQUEST_TWITTER);
            }
        });
        binding.signUpRippleView.setOnRippleCompleteListener(rippleView -> {
            if (agreed()) {
                Intent intent = new Intent(this, AuthorizeSmsActivity.class);
                intent.putExtra("ExtraSNSType", "Email");
                startActivity(intent);
            }
        });
        binding.phoneNumberRippleView.setOnRippleCompleteListener(rippleView -> {
            if (agreed()) {
                startActivity(new Intent(this, PhoneNumberIdActivity.class));
                overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                finish();
            }
        });
        binding.helpRippleView.setOnRippleCompleteListener(rippleView -> {
            // In a debuggable build, the developer's page opens for the developers' own id typed in the id field.
            if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    && binding.idEditText.getText().toString().equals("ilovemalang")) {
                startActivity(new Intent(this, SettingDeveloperActivity.class));
                return;
            }
            startActivity(new Intent(this, AccountCenterActivity.class));
        });
    }

    private boolean agreed() {
        if (!binding.agreeCheckBox.isChecked()) {
            Toast.makeText(this, R.string.permission_agree_for_use, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void signIn() {
        if (!agreed()) {
            return;
        }
        String id = binding.idEditText.getText().toString().trim();
        String password = binding.passwordEditText.getText().toString();
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(password)) {
            return;
        }
        CommonUiControl.hideKeyboard(this);
        showProgressDialog();
        AuthorizeApiManager.idSignIn(this, id, password, "", new ResultDispatcher(this, (byte) 4));
    }

    /**
     * Signs in with the token that the SNS gave (Facebook answers to ProgressAnimator kind 4,
     * Google to MultiTypeCallback2 kind 5, Kakao and Twitter as the id sign-in); no token means
     * the SNS refused.
     */
    private void snsSignIn(String type, String token, String email) {
        if (!agreed()) {
            return;
        }
        snsType = type;
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(this, getString(R.string.authorize_sns_failed, type), Toast.LENGTH_SHORT).show();
            return;
        }
        snsToken = token;
        snsEmail = email;
        showProgressDialog();
        if (type.equals("Facebook")) {
            AuthorizeApiManager.facebookSignIn(this, token, new ProgressAnimator(this, email, (byte) 4));
        } else if (type.equals("Google+")) {
            AuthorizeApiManager.googleSignIn(this, token, new MultiTypeCallback2(this, (byte) 5));
        } else if (type.equals("Kakao")) {
            AuthorizeApiManager.kakaoSignIn(this, token, new ResultDispatcher(this, (byte) 4));
        } else {
            AuthorizeApiManager.twitterSignIn(this, token, new ResultDispatcher(this, (byte) 4));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SNS_EMAIL && resultCode == RESULT_OK) {
            loginWithEmail(data.getStringExtra("ExtraSNSType"), data.getStringExtra("ExtraSNSEmail"), true);
        } else if (requestCode == REQUEST_TWITTER) {
            snsSignIn("Twitter", resultCode == RESULT_OK && data != null ? data.getStringExtra("ExtraSNSToken") : null, null);
        }
    }

    /** The id or password was edited (AuthorizeInputWatcher): the fields' error look goes. */
    public void onInputChanged() {
        showFirstError(CommonUiControl.EDIT_TEXT_NORMAL);
        showSecondError(CommonUiControl.EDIT_TEXT_NORMAL);
    }

    /** Signed in: the main tabs start again for the user. */
    public void onLoginSuccess(LoginInfo info) {
        Intent intent = new Intent(this, MainTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public void onLoginCompleted(LoginInfo info) {
        onLoginSuccess(info);
    }

    /** An SNS account with no member yet: sign-up goes on by SMS with that SNS and e-mail. */
    public void loginWithEmail(String snsType, String email, boolean isCustomEmail) {
        Intent intent = new Intent(this, AuthorizeSmsActivity.class);
        intent.putExtra("ExtraSNSType", snsType);
        intent.putExtra("ExtraSNSToken", snsToken);
        intent.putExtra("ExtraSNSEmail", email);
        intent.putExtra("isCustomEmail", isCustomEmail);
        startActivity(intent);
    }

    public void handleLoginFailure(int code, String msg) {
        onLoginFailed(code, msg);
    }

    /** The id field's look, a CommonUiControl.EDIT_TEXT_* state. */
    public void showFirstError(int state) {
        CommonUiControl.updateMaterialEditText(this, binding.idTitleTextView, binding.idNormalView, binding.idSelectedView, binding.idErrorView, binding.idErrorTextView, state);
    }

    /** The password field's look, a CommonUiControl.EDIT_TEXT_* state. */
    public void showSecondError(int state) {
        CommonUiControl.updateMaterialEditText(this, binding.passwordTitleTextView, binding.passwordNormalView, binding.passwordSelectedView, binding.passwordErrorView, binding.passwordErrorTextView, state);
    }

    /** Code -7 (a blocked account, already shown) shows nothing; otherwise the message is shown. */
    public void onLoginFailed(int code, String msg) {
        if (code == -7) {
            return;
        }
        binding.passwordErrorTextView.setText(msg);
        binding.passwordErrorTextView.setVisibility(View.VISIBLE);
    }
}
