package emotion.onekm.ui.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.adapter.club.ClubSayWriteRecyclerViewAdapter;
import emotion.onekm.databinding.ActivityClubSayWriteBinding;
import emotion.onekm.model.club.ClubSayCardInfo;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.utils.LoadingDialog;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.image.ImagePickerManager;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.BaseBillingActivity;

/**
 * Writes a post in the club of the "club_id" extra, or edits the post given as the "card_info"
 * extra (its id, or the "club_say_id" extra, names it): a message of up to 1000 characters and up to three photos. The
 * screen answers RESULT_OK once the post is saved.
 */
public class ClubSayWriteActivity extends BaseBillingActivity {

    /** Told the number of characters still allowed whenever the message changes. */
    public interface TextListener {
        void setText(String remaining);
    }

    public ActivityClubSayWriteBinding binding;
    public ClubSayWriteRecyclerViewAdapter adapter;
    private String mClubId;
    private String mSayId;
    private boolean mSharable = true;
    private ImagePickerManager mImagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClubSayWriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mClubId = getIntent().getStringExtra("club_id");
        mSayId = getIntent().getStringExtra("club_say_id");
        ClubSayInfo sayInfo = null;
        ClubSayCardInfo cardInfo = getIntent().getParcelableExtra("card_info");
        if (cardInfo != null) {
            sayInfo = new ClubSayInfo();
            sayInfo.cardInfo = cardInfo;
            if (mSayId == null) {
                mSayId = String.valueOf(cardInfo.id);
            }
        }

        adapter = new ClubSayWriteRecyclerViewAdapter(sayInfo, remaining -> binding.tvMessageLength.setText(remaining), binding.btnSend);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        mImagePicker = new ImagePickerManager(this, url -> {
            adapter.setData(url);
            adapter.notifyDataSetChanged();
        }, ImagePickerManager.UPLOAD_TYPE_CLUB);
        binding.btnPhotoAdd.setOnClickListener(v -> {
            if (adapter.getPhotoListPath().size() < 3) {
                mImagePicker.executeImageGallery();
            }
        });
        binding.llViewLimit.setOnClickListener(v -> {
            mSharable = !mSharable;
            binding.ivViewLimit.setSelected(!mSharable);
        });
        binding.btnBack.setOnClickListener(v -> {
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
                    CommonUiControl.processErrorMessage(ClubSayWriteActivity.this, response);
                    return;
                }
                setResult(RESULT_FIRST_USER);
                finish();
            }

            @Override
            public void onException(int code, Exception e) {
                dialog.dismiss();
            }
        };
        if (mSayId != null) {
            OnekmAPI.clubSayModify(photos, message, share, mSayId, callback);
        } else {
            OnekmAPI.clubSayWrite(photos, message, share, SharedPreferenceManager.loadLoginInfo(this).userId, mClubId, callback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mImagePicker.onActivityResult(requestCode, resultCode, data);
    }

    /** The write button and the remaining-characters counter, as the text watcher reads them. */
    public Button getBtnWrite() {
        return binding.btnSend;
    }

    public TextView getTvCount() {
        return binding.tvMessageLength;
    }
}
