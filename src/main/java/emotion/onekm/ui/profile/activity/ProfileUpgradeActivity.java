package emotion.onekm.ui.profile.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.databinding.FirstProfileInputFormBinding;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.image.ImagePickerManager;
import emotion.onekm.utils.ui.CommonUiControl;

import java.util.Calendar;
import java.util.Locale;

import unnamed.BaseBillingActivity;
import unnamed.ChatRoomHelper;

/**
 * Turns a starter sign-up into a full member: name, gender, birthday and a profile photo are
 * required, then sent as the upgrade; the stored login then counts the profile as upgraded.
 */
public class ProfileUpgradeActivity extends BaseBillingActivity {
    public FirstProfileInputFormBinding binding;
    public RequestManager imageLoader;
    /** The uploaded photo's address, or null before one is uploaded. */
    public String imageSource;
    private String mBirthday;
    private ImagePickerManager mImagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FirstProfileInputFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imageLoader = Glide.with(this);

        mImagePicker = new ImagePickerManager(this, url -> {
            imageSource = url;
            updateViews();
        }, ImagePickerManager.UPLOAD_TYPE_PROFILE);
        binding.ivPhoto.setOnClickListener(v -> mImagePicker.executeImageGallery());
        binding.tvBirthday.setOnClickListener(v -> pickBirthday());
        binding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInputChanged();
            }
        });
        binding.radioCheckFemale.setOnCheckedChangeListener((button, checked) -> onInputChanged());
        binding.radioCheckMale.setOnCheckedChangeListener((button, checked) -> onInputChanged());
        binding.tvOk.setOnClickListener(v -> submit());
        updateViews();
    }

    private void pickBirthday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -20);
        new DatePickerDialog(this, (picker, year, month, day) -> {
            mBirthday = String.format(Locale.ENGLISH, "%04d%02d%02d", year, month + 1, day);
            binding.tvBirthday.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
            onInputChanged();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Shows the photo and whether the form can be sent. */
    public void updateViews() {
        if (imageSource != null && !isDestroyed()) {
            imageLoader.load(imageSource).into(binding.ivPhoto);
        }
        onInputChanged();
    }

    /** The OK button is active once every required field is filled. */
    public void onInputChanged() {
        boolean ready = binding.etNickname.length() > 0 && mBirthday != null && imageSource != null
                && (binding.radioCheckFemale.isChecked() || binding.radioCheckMale.isChecked());
        binding.tvOk.setAlpha(ready ? 1.0f : 0.3f);
    }

    private void submit() {
        String name = binding.etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, R.string.upgrade_check_name, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mBirthday == null) {
            Toast.makeText(this, R.string.upgrade_check_birthday, Toast.LENGTH_SHORT).show();
            return;
        }
        if (imageSource == null) {
            Toast.makeText(this, R.string.upgrade_check_photo, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!binding.radioCheckFemale.isChecked() && !binding.radioCheckMale.isChecked()) {
            return;
        }
        final String gender = String.valueOf(binding.radioCheckFemale.isChecked() ? LoginInfo.GENDER_FEMALE : LoginInfo.GENDER_MALE);
        final LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(this);
        showProgressDialog();
        OnekmAPI.userUpgrade(loginInfo.userId, name, gender, mBirthday, ChatRoomHelper.getLanguage(), imageSource,
                new MalangCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismissProgressDialog();
                        if (response == null || !response.contains("result")) {
                            CommonUiControl.processErrorMessage(ProfileUpgradeActivity.this, response);
                            return;
                        }
                        LoginInfo updated = SharedPreferenceManager.loadLoginInfo(ProfileUpgradeActivity.this);
                        updated.profileUpgraded = 1;
                        updated.hasProfilePhoto = true;
                        updated.userName = name;
                        SharedPreferenceManager.saveLoginInfo(ProfileUpgradeActivity.this, updated);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onException(int code, Exception e) {
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mImagePicker.onActivityResult(requestCode, resultCode, data);
    }
}
