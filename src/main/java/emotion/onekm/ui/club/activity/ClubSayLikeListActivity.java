package emotion.onekm.ui.club.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.adapter.club.ClubSayLikeRecyclerViewAdapter;
import emotion.onekm.databinding.SayLikeRecyclerViewActBinding;
import emotion.onekm.model.club.ClubSayLikeListHandler;
import emotion.onekm.utils.SharedPreferenceManager;

import unnamed.BaseBillingActivity;
import unnamed.ClickHandler2;

/**
 * The members who liked the club say in the "say_id" extra, a page at a time: the list's last
 * row asks for the next page while the server says there is more.
 */
public class ClubSayLikeListActivity extends BaseBillingActivity {

    /** Asks for the next page; ClubSayLikeRecyclerViewAdapter runs it when its last row is bound. */
    public interface More {
        void run();
    }

    public SayLikeRecyclerViewActBinding binding;
    /** With true, loadLikes asks for the page after the last one loaded. */
    public boolean loadMore;
    private String mSayId;
    private String mUntilId;
    private boolean mLoading;
    private ClubSayLikeRecyclerViewAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SayLikeRecyclerViewActBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(new ClickHandler2(this, (byte) 12));
        mSayId = getIntent().getStringExtra("say_id");

        mAdapter = new ClubSayLikeRecyclerViewAdapter(() -> {
            loadMore = true;
            loadLikes();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
        loadLikes();
    }

    public void loadLikes() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        final boolean add = loadMore;
        loadMore = false;
        String userId = SharedPreferenceManager.loadLoginInfo(this).userId;
        OnekmAPI.clubSayLikeList(userId, mSayId, add ? mUntilId : null, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                mLoading = false;
                ClubSayLikeListHandler handler = new ClubSayLikeListHandler(info -> {
                    mUntilId = String.valueOf(info.untilId);
                    mAdapter.setData(info, add);
                });
                try {
                    if (handler.parse(response)) {
                        handler.showErrorAlert(ClubSayLikeListActivity.this);
                    }
                } catch (Exception e) {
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
