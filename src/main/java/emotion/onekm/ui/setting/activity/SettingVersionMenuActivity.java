/*
 * Fetches nothing itself: the newest version and the update address come from the AppInfo saved in
 * shared preferences.
 */
package emotion.onekm.ui.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import emotion.onekm.R;
import emotion.onekm.databinding.SettingVersionMenuBinding;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.utils.SharedPreferenceManager;

import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.ChatRoomHelper;

/**
 * The installed version and the newest one the server announced; tapping the newest opens the
 * update page the server gave.
 */
public class SettingVersionMenuActivity extends BaseBillingActivity {
    public SettingVersionMenuBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingVersionMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The back button goes through the dispatcher, so the registered BackPressCallback handles
        // it the same way as the system back.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 6));
        binding.btnBack.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        binding.tvVersionNow.setText(ChatRoomHelper.getAppVersion(this));
        final AppInfo appInfo = SharedPreferenceManager.loadAppInfo(this);
        binding.tvVersionNew.setText(appInfo.serverAppVersion);
        binding.rlVersionNew.setOnClickListener(v -> {
            // With no saved update address, the tap does nothing.
            if (!TextUtils.isEmpty(appInfo.updateUrl)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.updateUrl)));
            }
        });
    }
}
