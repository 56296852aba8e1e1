/*
 * Loads a say's like list from OnekmAPI.sayLikeList and hands each parsed page to
 * SayLikeRecyclerViewAdapter. onCreate asks for the first page without an until id. Later calls
 * come from the adapter's callback and pass the untilId kept from the last response, so each page
 * follows the one before. mLoading allows one request at a time.
 */
package emotion.onekm.ui.say.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.adapter.say.SayLikeRecyclerViewAdapter;
import emotion.onekm.databinding.SayLikeRecyclerViewActBinding;
import emotion.onekm.model.profile.LikeListInfo;
import emotion.onekm.model.profile.ProfileLikeListHandler;
import emotion.onekm.utils.SharedPreferenceManager;

import unnamed.BaseBillingActivity;
import unnamed.ClickHandler2;

/**
 * The users who liked the say in the "say_id" extra, a page at a time: the list's last row asks
 * for the next page while the server says there is more.
 */
public class SayLikeListActivity extends BaseBillingActivity {

    /** Asks for the next page; SayLikeRecyclerViewAdapter runs it when its last row is bound. */
    public interface More {
        void run();
    }

    public SayLikeRecyclerViewActBinding binding;
    private String mSayId;
    /**
     * The cursor from the last parsed page, replaced on each successful parse and sent with the
     * next page request.
     */
    private String mUntilId;
    /**
     * True while a request is out; both onResponse and onException reset it, so a failed request
     * does not block later loads.
     */
    private boolean mLoading;
    private SayLikeRecyclerViewAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SayLikeRecyclerViewActBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(new ClickHandler2(this, (byte) 16));
        mSayId = getIntent().getStringExtra("say_id");

        mAdapter = new SayLikeRecyclerViewAdapter(() -> load(true));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
        load(false);
    }

    private void load(final boolean more) {
        // A call while a request is out, such as the last row being bound again during a scroll,
        // is dropped rather than queued.
        if (mLoading) {
            return;
        }
        mLoading = true;
        String userId = SharedPreferenceManager.loadLoginInfo(this).userId;
        // more=false sends null and so asks for the first page; more=true sends the saved cursor.
        OnekmAPI.sayLikeList(userId, mSayId, more ? mUntilId : null, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                mLoading = false;
                ProfileLikeListHandler handler = new ProfileLikeListHandler(info -> {
                    mUntilId = info.untilId;
                    mAdapter.setData(info, more);
                });
                try {
                    // When parse returns true, the handler's error alert is shown; the lambda
                    // above runs for a parsed page.
                    if (handler.parse(response)) {
                        handler.showErrorAlert(SayLikeListActivity.this);
                    }
                } catch (Exception e) {
                    // A parse failure is only logged; mLoading is already false, so a later load
                    // can retry.
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int code, Exception e) {
                mLoading = false;
            }
        });
    }
}
