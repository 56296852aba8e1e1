/*
 * Builds a post form whose rows live in a RecyclerView adapter, seeded with the post being edited
 * if there is one. Photos chosen through ImagePickerManager are added to that adapter, and send
 * reads the message and photo paths back from it. Whether the post is saved as an edit or as a new
 * post depends only on mSayId being set, which picks the endpoint and the extra fields.
 * onActivityResult must pass results on to the picker, or gallery picks never reach the adapter.
 */
package emotion.onekm.ui.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import emotion.onekm.R;
import emotion.onekm.adapter.club.ClubSayWriteRecyclerViewAdapter;
import emotion.onekm.databinding.ActivityClubSayWriteBinding;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.model.club.ClubSayCardInfo;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.image.ImagePickerManager;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.BaseBillingActivity;
import unnamed.CallbackDispatcher2;
import unnamed.HttpUtils;
import unnamed.MultiTypeCallback2;
import unnamed.RequestParams;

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
    /**
     * Starts as shared ("Y"); the view-limit row toggles it, and its icon is selected when the
     * post is not shared.
     */
    private boolean mSharable = true;
    private ImagePickerManager mImagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClubSayWriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mClubId = getIntent().getStringExtra("club_id");
        mSayId = getIntent().getStringExtra("club_say_id");
        // Stays null for a new post, so the adapter starts with an empty form.
        ClubSayInfo sayInfo = null;
        ClubSayCardInfo cardInfo = getIntent().getParcelableExtra("card_info");
        if (cardInfo != null) {
            sayInfo = new ClubSayInfo();
            sayInfo.cardInfo = cardInfo;
            // The "club_say_id" extra takes precedence; the card's id is used only when that extra
            // is absent.
            if (mSayId == null) {
                mSayId = String.valueOf(cardInfo.id);
            }
        }

        adapter = new ClubSayWriteRecyclerViewAdapter(sayInfo, remaining -> binding.tvMessageLength.setText(remaining), binding.btnSend);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // Each uploaded photo's url is added to the adapter, then the whole list is redrawn.
        mImagePicker = new ImagePickerManager(this, url -> {
            adapter.setData(url);
            adapter.notifyDataSetChanged();
        }, ImagePickerManager.UPLOAD_TYPE_CLUB);
        binding.btnPhotoAdd.setOnClickListener(v -> {
            // With three photos already present, the button does nothing; the limit is checked
            // only here, before opening the gallery.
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
        // A message row that is not bound yet counts as an empty message rather than failing.
        String message = messageView == null ? "" : messageView.getText().toString().trim();
        // Paths are joined with "||", so "a.jpg" and "b.jpg" become "a.jpg||b.jpg"; no photos give
        // "".
        String photos = TextUtils.join("||", adapter.getPhotoListPath());
        // Nothing is sent unless there is text or at least one photo.
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(photos)) {
            return;
        }
        RequestParams params = RequestParams.of("photoUrlList", photos, "message", message);
        params.put("shareType", mSharable ? "Y" : "N");
        // An edit sends the say id; a new post sends the user and club ids instead. Each path has
        // its own response callback.
        if (mSayId != null) {
            params.put("sayId", mSayId);
            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/say/edit.do", params, new MultiTypeCallback2(this, (byte) 12));
        } else {
            params.put("userId", SharedPreferenceManager.loadLoginInfo(this).userId);
            params.put("clubId", mClubId);
            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/say/write.do", params, new CallbackDispatcher2(this, (byte) 12));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the picker, which decides whether the request code is its own.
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
