package emotion.onekm.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivitySettingAccountBinding;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.login.AuthorizeSmsActivity;
import emotion.onekm.utils.SharedPreferenceManager;

import unnamed.BaseBillingActivity;

/**
 * The logged-in user's account: id, e-mail and phone number, with the pages that delete the
 * account, change the password and change the phone number.
 */
public class SettingAccountActivity extends BaseBillingActivity {
    public ActivitySettingAccountBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backRippleView.setOnRippleCompleteListener(rippleView -> {
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        });
        binding.accountRippleView.setOnRippleCompleteListener(rippleView -> open(new Intent(this, SettingAccountExitActivity.class)));
        binding.changePasswordRippleView.setOnRippleCompleteListener(rippleView -> open(new Intent(this, SettingChangePasswordActivity.class)));
        binding.changePhoneNumberRippleView.setOnRippleCompleteListener(rippleView -> {
            // The SMS screen is told who called it and the sign-in type.
            Intent intent = new Intent(this, AuthorizeSmsActivity.class);
            intent.putExtra("ExtraSNSType", "Email");
            intent.putExtra("ParentActivity", "SettingAccountActivity");
            open(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(this);
        binding.idTextView.setText(loginInfo.userName);
        binding.emailTextView.setText(loginInfo.email);
        binding.phoneNumberLayout.setText(loginInfo.phoneNumber);
        binding.phoneNumberGuideLayout.setVisibility(TextUtils.isEmpty(loginInfo.phoneNumber) ? View.VISIBLE : View.GONE);
    }

    private void open(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
