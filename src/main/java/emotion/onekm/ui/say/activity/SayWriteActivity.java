package emotion.onekm.ui.say.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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

    /** Told the number of characters still allowed whenever the message changes. */
    public interface TextListener {
        void setText(String remaining);
    }

    public ActivitySayWriteBinding binding;
    public SayWriteRecyclerViewAdapter adapter;
    private SayInfo mSayInfo;
    private boolean mSharable = true;
    private ImagePickerManager mImagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySayWriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mSayInfo = getIntent().getParcelableExtra("say_info");

        adapter = new SayWriteRecyclerViewAdapter(mSayInfo, remaining -> binding.tvMessageLength.setText(remaining), binding.btnSend);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        mImagePicker = new ImagePickerManager(this, url -> {
            adapter.setPhotoData(url);
            adapter.notifyDataSetChanged();
        }, ImagePickerManager.UPLOAD_TYPE_SAY);
        binding.btnPhotoAdd.setOnClickListener(v -> {
            if (adapter.getPhotoListPath().size() < 3) {
                mImagePicker.executeImageGallery();
            }
        });
        binding.btnVoiceAdd.setVisibility(View.GONE);
        binding.btnVideoAdd.setVisibility(View.GONE);
        binding.btnShareToggle.setOnClickListener(v -> {
            mSharable = !mSharable;
            binding.btnShareToggle.setSelected(mSharable);
        });
        binding.btnShareToggle.setSelected(mSharable);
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
        String share = mSharable ? "Y" : "N";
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
        if (mSayInfo != null) {
            OnekmAPI.sayModify(photos, "photo", message, share, mSayInfo.sayId, callback);
        } else {
            double[] location = GPSManager.getInstance().getLocation(this);
            OnekmAPI.sayWrite(photos, "photo", message, share, SharedPreferenceManager.loadLoginInfo(this).userId,
                    location[1], location[0], callback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mImagePicker.onActivityResult(requestCode, resultCode, data);
    }
}
