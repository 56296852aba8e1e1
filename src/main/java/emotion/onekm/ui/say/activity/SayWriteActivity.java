package emotion.onekm.ui.say.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;


import emotion.onekm.R;
import emotion.onekm.adapter.say.SayWriteRecyclerViewAdapter;
import emotion.onekm.databinding.ActivitySayWriteBinding;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.ui.say.dialog.SayVoiceRecordDialog;
import emotion.onekm.utils.image.ImagePickerManager;

import unnamed.BaseBillingActivity;
import unnamed.DispatchTask2;
import unnamed.ProgressDialog2;
import unnamed.SayWriteClickListener;

/**
 * Writes a say, or edits the one in the "say_info" extra: a message of up to 2000 characters and
 * up to three photos; the share button decides whether it may be shared. The screen answers
 * RESULT_OK once the say is saved.
 */
public class SayWriteActivity extends BaseBillingActivity {
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int REQUEST_VIDEO_CAPTURE = 1110;
    private static final int REQUEST_VIDEO_TRIM = 1111;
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

        imagePicker = new ImagePickerManager(this, url -> new DispatchTask2(this, url, (byte) 7).run(), ImagePickerManager.UPLOAD_TYPE_SAY);
        progressDialog = new ProgressDialog2(this);
        binding.btnPhotoAdd.setOnClickListener(new SayWriteClickListener(this, (byte) 2));
        binding.btnVoiceAdd.setOnClickListener(new SayWriteClickListener(this, (byte) 3));
        binding.btnVideoAdd.setOnClickListener(new SayWriteClickListener(this, (byte) 4));
        binding.btnShareToggle.setOnClickListener(new SayWriteClickListener(this, (byte) 5));
        binding.btnShareToggle.setBackgroundResource(R.drawable.btn_say_sns_share_on);
        binding.backRippleView.setOnRippleCompleteListener(rippleView -> new SayWriteClickListener(this, (byte) 1).onClick(rippleView));
        binding.btnSend.setOnClickListener(new SayWriteClickListener(this, (byte) 0));
    }

    /** Records a voice (SayVoiceRecordDialog); its uploaded file becomes the say's voice. */
    public void recordVoice() {
        new SayVoiceRecordDialog(this).setDialogOnClickListener((dialog, voiceUploadUrl) -> {
            dialog.dismiss();
            adapter.setVoiceData(voiceUploadUrl);
            adapter.notifyDataSetChanged();
        }).show();
    }

    /** Records a video with the camera; SayVideoTrimActivity then shows it before it is added. */
    public void recordVideo() {
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO_CAPTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1108 && hasVoicePermissions()) {
            recordVoice();
        } else if (requestCode == 1109 && hasVideoPermissions()) {
            recordVideo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, SayVideoTrimActivity.class);
            intent.putExtra("video_path", data.getData().toString());
            startActivityForResult(intent, REQUEST_VIDEO_TRIM);
        } else if (requestCode == REQUEST_VIDEO_TRIM && resultCode == RESULT_OK) {
            adapter.setVideoData(data.getStringExtra("video_url"));
            adapter.notifyDataSetChanged();
        }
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
