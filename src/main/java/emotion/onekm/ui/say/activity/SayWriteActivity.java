package emotion.onekm.ui.say.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.adapter.say.SayWriteRecyclerViewAdapter;
import emotion.onekm.databinding.ActivitySayWriteBinding;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.utils.LoadingDialog;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.image.ImagePickerManager;
import emotion.onekm.utils.location.GPSManager;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.BaseBillingActivity;

/**
 * Writes a say, or edits the one in the "say_info" extra: a message of up to 2000 characters and
 * up to three photos; the share button decides whether it may be shared. The screen answers
 * RESULT_OK once the say is saved.
 */
public class SayWriteActivity extends BaseBillingActivity {
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /** Asked for before a voice is recorded (request 1108). */
    public static final String[] voicePermissions = {Manifest.permission.RECORD_AUDIO};
    /** Asked for before a video is recorded (request 1109). */
    public static final String[] videoPermissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /** Told the number of characters still allowed whenever the message changes. */
    public interface TextListener {
        void setText(String remaining);
    }

    public ActivitySayWriteBinding binding;
    public SayWriteRecyclerViewAdapter adapter;
    /** The say being edited (the "say_info" extra), or null for a new one. */
    public SayInfo say;
    public boolean isEditMode;
    public boolean isSharable = true;
    public ImagePickerManager imagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySayWriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        say = getIntent().getParcelableExtra("say_info");
        isEditMode = say != null;

        adapter = new SayWriteRecyclerViewAdapter(say, remaining -> binding.tvMessageLength.setText(remaining), binding.btnSend);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        imagePicker = new ImagePickerManager(this, url -> {
            adapter.setPhotoData(url);
            adapter.notifyDataSetChanged();
        }, ImagePickerManager.UPLOAD_TYPE_SAY);
        binding.btnPhotoAdd.setOnClickListener(v -> {
            if (adapter.getPhotoListPath().size() < 3) {
                imagePicker.executeImageGallery();
            }
        });
        binding.btnVoiceAdd.setVisibility(View.GONE);
        binding.btnVideoAdd.setVisibility(View.GONE);
        binding.btnShareToggle.setOnClickListener(v -> {
            isSharable = !isSharable;
            binding.btnShareToggle.setSelected(isSharable);
        });
        binding.btnShareToggle.setSelected(isSharable);
        binding.backRippleView.setOnRippleCompleteListener(rippleView -> {
            CommonUiControl.hideKeyboard(this);
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        });
        binding.btnSend.setOnClickListener(v -> send());
    }

    private void send() {
        EditText messageView = adapter.getMessageView();
        String message = messageView == null ? "" : messageView.getText().toString().trim();
        String photos = TextUtils.join("||", adapter.getPhotoListPath());
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(photos)) {
            return;
        }
        String share = isSharable ? "Y" : "N";
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        MalangCallback<String> callback = new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                if (response == null || !response.contains("result")) {
                    CommonUiControl.processErrorMessage(SayWriteActivity.this, response);
                    return;
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onException(int code, Exception e) {
                dialog.dismiss();
            }
        };
        if (say != null) {
            OnekmAPI.sayModify(photos, "photo", message, share, say.sayId, callback);
        } else {
            double[] location = GPSManager.getInstance().getLocation(this);
            OnekmAPI.sayWrite(photos, "photo", message, share, SharedPreferenceManager.loadLoginInfo(this).userId,
                    location[1], location[0], callback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    public boolean hasVoicePermissions() {
        return hasPermissions(voicePermissions);
    }

    public boolean hasVideoPermissions() {
        return hasPermissions(videoPermissions);
    }

    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
