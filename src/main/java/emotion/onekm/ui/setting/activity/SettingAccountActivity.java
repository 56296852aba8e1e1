/*
 * Shows the stored login's user name, e-mail and phone number. Every view is filled in onResume
 * rather than onCreate, so the fields are read again from SharedPreferenceManager each time the
 * screen returns to the foreground. onCreate only wires the back handling and the row listeners.
 */
package emotion.onekm.ui.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import emotion.onekm.databinding.ActivitySettingAccountBinding;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.utils.SharedPreferenceManager;

import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.ClickDispatcher;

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

        // Tied to this activity's lifecycle, so the callback stops getting back presses once the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 4));
        // This one instance is set on all four views below.
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, (byte) 3);
        binding.backRippleView.setOnClickListener(clickDispatcher);
        binding.accountRippleView.setOnClickListener(clickDispatcher);
        binding.changePasswordRippleView.setOnClickListener(clickDispatcher);
        binding.changePhoneNumberRippleView.setOnClickListener(clickDispatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(this);
        binding.idTextView.setText(loginInfo.userName);
        binding.emailTextView.setText(loginInfo.email);
        binding.phoneNumberLayout.setText(loginInfo.phoneNumber);
        // The guide shows only when no phone number is stored; TextUtils.isEmpty counts both null
        // and "" as none.
        binding.phoneNumberGuideLayout.setVisibility(TextUtils.isEmpty(loginInfo.phoneNumber) ? View.VISIBLE : View.GONE);
    }
}
