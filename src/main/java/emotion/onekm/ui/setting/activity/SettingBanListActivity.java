/*
 * Shows the blocked users in a RecyclerView whose adapter calls back into loadBanList, through a
 * More callback, when its last row is bound. The paging state lives in this activity. mLoading
 * blocks overlapping requests. Each reply supplies mHasMore and mUntilId, which decide whether a
 * next page is asked for and where it starts. isLoadMore tells loadBanList whether to append.
 * onCreate builds the adapter before the first loadBanList because replies write into it.
 */
package emotion.onekm.ui.setting.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.adapter.setting.SettingBanRecyclerViewAdapter;
import emotion.onekm.databinding.SettingSearchRecyclerViewActBinding;
import emotion.onekm.model.setting.BanListInfo;
import emotion.onekm.model.setting.SettingBanJsonHandler;
import emotion.onekm.model.setting.SettingBanJsonListener;
import emotion.onekm.utils.SharedPreferenceManager;

import java.util.ArrayList;

import unnamed.BaseBillingActivity;
import unnamed.ClickHandler2;

/**
 * The users the logged-in user blocked, a page at a time: the list's last row asks for the next
 * page while the server says there is more.
 */
public class SettingBanListActivity extends BaseBillingActivity {

    /** Asks for the next page; SettingBanRecyclerViewAdapter runs it when its last row is bound. */
    public interface More {
        void run();
    }

    public SettingSearchRecyclerViewActBinding binding;
    /**
     * The adapter's callback sets this just before calling loadBanList. Each reply or failure sets
     * it back to false, so a plain later call loads the first page again.
     */
    public boolean isLoadMore;
    private boolean mLoading;
    private boolean mHasMore;
    /**
     * The next page's cursor, kept as text: an untilId of 1523 in a reply becomes "1523" and goes
     * out with the following request.
     */
    private String mUntilId;
    private SettingBanRecyclerViewAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingSearchRecyclerViewActBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(new ClickHandler2(this, (byte) 18));
        binding.tvTitle.setText(R.string.setting_menu_ban_list);

        mAdapter = new SettingBanRecyclerViewAdapter(null, () -> {
            isLoadMore = true;
            loadBanList();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
        loadBanList();
    }

    /** Loads the first page, or with isLoadMore the page after the last one loaded. */
    public void loadBanList() {
        // Drops a request while another is in flight, and drops a next-page request once the
        // server has said no more pages remain.
        if (mLoading || (isLoadMore && !mHasMore)) {
            return;
        }
        mLoading = true;
        // Captured now because the reply resets isLoadMore before handing items to setData, so the
        // reply still knows which kind of request it answers.
        final boolean add = isLoadMore;
        String userId = SharedPreferenceManager.loadLoginInfo(this).userId;
        OnekmAPI.userBlockList(userId, add ? mUntilId : null, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                mLoading = false;
                isLoadMore = false;
                SettingBanJsonHandler handler = new SettingBanJsonHandler(new SettingBanJsonListener() {
                    @Override
                    public void addAll_(ArrayList<BanListInfo.BanInfo> items) {
                        mAdapter.setData(items, mHasMore, add);
                    }

                    @Override
                    public void clear_() {
                    }

                    @Override
                    public void getHasMore(boolean hasMore, int untilId) {
                        mHasMore = hasMore;
                        mUntilId = String.valueOf(untilId);
                    }
                });
                // A reply that fails to parse is only logged; mLoading is already false, so the
                // next request can still go out.
                try {
                    handler.parse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int code, Exception e) {
                // mHasMore is left as it was, so binding the last row again retries the page that
                // failed.
                mLoading = false;
                isLoadMore = false;
            }
        });
    }
}
