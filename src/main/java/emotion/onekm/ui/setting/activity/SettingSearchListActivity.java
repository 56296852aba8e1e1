/*
 * Pages through search results like SettingBanListActivity, but the adapter's callback passes the
 * next-page flag straight into load instead of through a field. mLoading keeps one request in
 * flight, and each successful reply sets mHasMore and mUntilId for the next request. The keyword
 * is read from the intent once and sent with every page.
 */
package emotion.onekm.ui.setting.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.adapter.setting.SettingSearchRecyclerViewAdapter;
import emotion.onekm.databinding.SettingSearchRecyclerViewActBinding;
import emotion.onekm.model.setting.SearchListInfo;
import emotion.onekm.model.setting.SettingSearchJsonHandler;
import emotion.onekm.model.setting.SettingSearchJsonListener;
import emotion.onekm.utils.SharedPreferenceManager;

import java.util.ArrayList;

import unnamed.BaseBillingActivity;
import unnamed.ClickHandler2;

/**
 * The users whose name matches the "search_keyword" extra, a page at a time: the list's last row
 * asks for the next page while the server says there is more.
 */
public class SettingSearchListActivity extends BaseBillingActivity {

    /** Asks for the next page; SettingSearchRecyclerViewAdapter runs it when its last row is bound. */
    public interface More {
        void run();
    }

    public SettingSearchRecyclerViewActBinding binding;
    private String mKeyword;
    private String mUntilId;
    private boolean mHasMore;
    private boolean mLoading;
    private SettingSearchRecyclerViewAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingSearchRecyclerViewActBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(new ClickHandler2(this, (byte) 20));
        mKeyword = getIntent().getStringExtra("search_keyword");
        // Without the extra the title keeps the layout's text, and the null keyword is still
        // passed to the search call.
        if (mKeyword != null) {
            binding.tvTitle.setText(mKeyword);
        }

        mAdapter = new SettingSearchRecyclerViewAdapter(() -> load(true));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
        load(false);
    }

    private void load(final boolean more) {
        // mHasMore starts false, so a next-page call is ignored until a reply has said more pages
        // exist.
        if (mLoading || (more && !mHasMore)) {
            return;
        }
        mLoading = true;
        String userId = SharedPreferenceManager.loadLoginInfo(this).userId;
        // The first page goes out without a cursor; later pages carry the untilId of the previous
        // reply.
        OnekmAPI.userSearchList(userId, mKeyword, more ? mUntilId : null, new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                mLoading = false;
                SettingSearchJsonHandler handler = new SettingSearchJsonHandler(new SettingSearchJsonListener() {
                    @Override
                    public void addAll_(ArrayList<SearchListInfo.Search> items, int canLoadMore, int untilId) {
                        // Only a value of exactly 1 means more pages; 0 or any other number stops
                        // paging.
                        mHasMore = canLoadMore == 1;
                        mUntilId = String.valueOf(untilId);
                        mAdapter.setData(items, null, mHasMore);
                    }
                });
                // A parse failure is only logged; mLoading is already cleared, so a later call can
                // try again.
                try {
                    handler.parse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int code, Exception e) {
                // mHasMore and mUntilId are left as they were, so a later next-page call repeats
                // the same cursor.
                mLoading = false;
            }
        });
    }
}
