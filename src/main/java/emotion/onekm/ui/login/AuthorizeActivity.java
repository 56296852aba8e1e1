package emotion.onekm.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.quavotor.onekm.OnekmApiListener;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.databinding.ActivityAuthorizeBinding;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.setting.activity.SettingDeveloperActivity;
import emotion.onekm.ui.translate.PhoneNumberIdActivity;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.BaseBillingActivity;

/**
 * Sign-in with the app's own id and password, sign-up by e-mail or phone number, and the account
 * help page. Using the app needs the agreement box checked. Signing in through Facebook, Google,
 * Kakao or Twitter needs their outside services, which this build does not include, so those
 * buttons are not shown.
 */
public class AuthorizeActivity extends BaseBillingActivity {
    public static final int INITIAL_STATE = 0;
    public static final int requestCode = 0;
    public static int initialValue;

    public ActivityAuthorizeBinding binding;
    public Activity activity;
    public Context context;
    public Dialog loadingDialog;
    /** Where the screen was opened from ("prefix_name" extra). */
    public String parentActivity;
    /** The SNS of the sign-in under way ("Facebook", "Google+", ...), with its token and e-mail. */
    public String snsType;
    public String snsToken;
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

        binding.facebookSignInRippleView.setVisibility(View.GONE);
        binding.googleSignInRippleView.setVisibility(View.GONE);
        binding.kakaoSignInRippleView.setVisibility(View.GONE);
        binding.twitterSignInRippleView.setVisibility(View.GONE);

        binding.closeRippleView.setOnRippleCompleteListener(rippleView -> getOnBackPressedDispatcher().onBackPressed());
        binding.backLayout.setOnClickListener(v -> {
            CommonUiControl.hideKeyboard(this);
            binding.idEditText.clearFocus();
            binding.passwordEditText.clearFocus();
        });
        binding.signInRippleView.setOnRippleCompleteListener(rippleView -> signIn());
        binding.passwordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                signIn();
                return true;
            }
            return false;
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
            // The developer's page opens for the developers' own id typed in the id field.
            if (binding.idEditText.getText().toString().equals("ilovemalang")) {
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
        AuthorizeApiManager.idSignIn(this, id, password, "", new OnekmApiListener<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                dismissProgressDialog();
                onLoginSuccess(info);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgressDialog();
                onLoginFailed(code, msg);
            }
        });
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
