package emotion.onekm.ui.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import emotion.onekm.R;
import emotion.onekm.databinding.FirstProfileInputFormBinding;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.image.ImagePickerManager;
import emotion.onekm.utils.ui.CommonUiControl;

import com.wdullaer.materialdatetimepicker.date.b;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.ActivityTextWatcher;
import unnamed.BaseBillingActivity;
import unnamed.MultiTaskRunnable;
import unnamed.ProfileUpgradeClickListener;

/**
 * Turns a starter sign-up into a full member: name, gender, birthday and a profile photo are
 * required, then sent as the upgrade; the stored login then counts the profile as upgraded.
 */
public class ProfileUpgradeActivity extends BaseBillingActivity implements b.OnDateSetListener {
    public FirstProfileInputFormBinding binding;
    public Context context;
    public LoginInfo loginInfo;
    /** Whether every required field is filled, so OK sends the upgrade. */
    public boolean inputComplete;
    /** The birthday picker's starting date, the one picked last; month counts from 0. */
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    /** The languages offered in the language dialog, loaded by requestLanguages. */
    public String[] languages;
    public String language;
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
        context = this;
        loginInfo = SharedPreferenceManager.loadLoginInfo(this);
        imageLoader = Glide.with(this);
        Calendar calendar = Calendar.getInstance();
        birthYear = calendar.get(Calendar.YEAR) - 20;
        birthMonth = calendar.get(Calendar.MONTH);
        birthDay = calendar.get(Calendar.DAY_OF_MONTH);

        mImagePicker = new ImagePickerManager(this, url -> {
            imageSource = url;
            new MultiTaskRunnable(this, (byte) 26).run();
        }, ImagePickerManager.UPLOAD_TYPE_PROFILE);
        binding.ivPhoto.setOnClickListener(new ProfileUpgradeClickListener(this, (byte) 0));
        binding.tvBirthday.setOnClickListener(new ProfileUpgradeClickListener(this, (byte) 2));
        binding.tvChannel.setOnClickListener(new ProfileUpgradeClickListener(this, (byte) 3));
        binding.btnGenderAll.setOnClickListener(new ProfileUpgradeClickListener(this, (byte) 4));
        binding.btnFavLike.setOnClickListener(new ProfileUpgradeClickListener(this, (byte) 5));
        binding.btnTalkNo.setOnClickListener(new ProfileUpgradeClickListener(this, (byte) 6));
        binding.etNickname.addTextChangedListener(new ActivityTextWatcher(this, (byte) 22));
        binding.radioCheckFemale.setOnCheckedChangeListener((button, checked) -> onInputChanged());
        binding.radioCheckMale.setOnCheckedChangeListener((button, checked) -> onInputChanged());
        binding.tvOk.setOnClickListener(new ProfileUpgradeClickListener(this, (byte) 1));
        setChatRejectType(loginInfo.talkReject);
        updateViews();
    }

    @Override
    public void onDateSet(b view, int year, int month, int day) {
        birthYear = year;
        birthMonth = month;
        birthDay = day;
        mBirthday = String.format(Locale.ENGLISH, "%04d%02d%02d", year, month + 1, day);
        binding.tvBirthday.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day));
        onInputChanged();
    }

    /** Shows whether the form can be sent. */
    public void updateViews() {
        onInputChanged();
    }

    /** The OK button is active once every required field is filled. */
    public void onInputChanged() {
        boolean ready = binding.etNickname.length() > 0 && mBirthday != null && imageSource != null
                && (binding.radioCheckFemale.isChecked() || binding.radioCheckMale.isChecked());
        inputComplete = ready;
        binding.tvOk.setAlpha(ready ? 1.0f : 0.3f);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Offers the languages of the device's locales, each once, by their own names. */
    public void requestLanguages() {
        ArrayList<String> names = new ArrayList<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            String name = locale.getDisplayLanguage(locale);
            if (!name.isEmpty() && !names.contains(name)) {
                names.add(name);
            }
        }
        languages = names.toArray(new String[0]);
    }

    public void setLanguage(String language) {
        this.language = language;
        binding.tvChannel.setText(language);
    }

    /** Keeps who may start a talk and marks its button. */
    public void setChatRejectType(LoginInfo.CHAT_REJECT_TYPE type) {
        loginInfo.talkReject = type;
        binding.btnGenderAll.setSelected(type == LoginInfo.CHAT_REJECT_TYPE.NONE);
        binding.btnFavLike.setSelected(type == LoginInfo.CHAT_REJECT_TYPE.NOTRELATION);
        binding.btnTalkNo.setSelected(type == LoginInfo.CHAT_REJECT_TYPE.ALL);
    }

    public void takePicture() {
        try {
            mImagePicker.executeTakePicture(this, mImagePicker.getTempImageUri(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void chooseFromGallery() {
        mImagePicker.executeImageGallery();
    }

    /** An answer with a result counts the stored profile as upgraded and closes with OK. */
    public void onUpgradeAnswer(String response) {
        dismissProgressDialog();
        if (response == null || !response.contains("result")) {
            CommonUiControl.processErrorMessage(this, response);
            return;
        }
        LoginInfo updated = SharedPreferenceManager.loadLoginInfo(this);
        updated.profileUpgraded = 1;
        updated.hasProfilePhoto = true;
        updated.userName = binding.etNickname.getText().toString();
        SharedPreferenceManager.saveLoginInfo(this, updated);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mImagePicker.onActivityResult(requestCode, resultCode, data);
    }
}
