/*
 * Shows the logged-in user's like lists in two tabs, each with its own adapter, so switching tabs
 * keeps both lists. A request goes out through updateList, and its answer comes back to onLikeData
 * through likeListHandler. Only one request runs at a time: isLoading drops other calls, and
 * mLoadingTab remembers which tab the pending answer belongs to. When the answer arrives, it fills
 * that tab's adapter, updates the empty text, and reloads the shown tab if the user switched tabs
 * meanwhile. Next pages are fetched when the adapter's more callback runs, passing the adapter's
 * until-id as "before".
 */
package emotion.onekm.ui.profile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;


import emotion.onekm.R;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.adapter.profile.ProfileLikeRecyclerViewAdapter;
import emotion.onekm.databinding.FragmentActLikeListBinding;
import emotion.onekm.databinding.RadioBtnBinding;
import emotion.onekm.model.profile.LikeListInfo;
import emotion.onekm.model.profile.ProfileLikeListHandler;
import emotion.onekm.utils.SharedPreferenceManager;

import java.util.ArrayList;

import unnamed.BaseBillingActivity;
import unnamed.CallbackDispatcher;
import unnamed.HttpUtils;
import unnamed.RequestParams;
import unnamed.LikeListTabClickListener;

/**
 * The logged-in user's likes in two tabs: the users who liked them (tab 0) and the users they
 * liked (tab 1), a page at a time.
 */
public class ProfileLikeListActivity extends BaseBillingActivity {

    /** Asks for the next page; ProfileLikeRecyclerViewAdapter runs it when its last row is bound. */
    public interface More {
        void run();
    }

    public FragmentActLikeListBinding binding;
    public ProfileLikeListHandler likeListHandler;
    /** The tab pages, when the tabs are shown as fragments; this screen shows both in one list. */
    public final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * The logged-in user's id. It is sent as both userId and targetId, so both tabs list this
     * user's own likes.
     */
    public String ownerId;
    public boolean isMyProfile = true;
    public boolean isSecondTab;
    /**
     * True while a request is in flight. updateList returns at once while it is set.
     */
    public boolean isLoading;
    public boolean isRefresh;
    /**
     * Whether the last answer for each tab had any rows. updateEmptyView reads these.
     */
    public boolean hasFirstTabData;
    public boolean hasSecondTabData;
    /**
     * True only while a next page is being requested. It makes updateList send the cursor and
     * makes setData append rather than replace, and it is cleared after each answer.
     */
    private boolean mLoadMore;
    /**
     * The tab whose request is in flight. The answer does not carry its tab, so onLikeData reads
     * it from here.
     */
    private int mLoadingTab;
    private final ProfileLikeRecyclerViewAdapter[] mAdapters = new ProfileLikeRecyclerViewAdapter[2];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentActLikeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ownerId = SharedPreferenceManager.loadLoginInfo(this).userId;
        // Every like-list answer is routed to onLikeData.
        likeListHandler = new ProfileLikeListHandler(this::onLikeData);
        mAdapters[0] = new ProfileLikeRecyclerViewAdapter(this);
        mAdapters[1] = new ProfileLikeRecyclerViewAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        setupTab(binding.radioMy, getString(R.string.like_tab_me));
        setupTab(binding.radioSay, getString(R.string.like_tab_i));
        binding.radioMy.getRoot().setOnClickListener(new LikeListTabClickListener(this, (byte) 0));
        binding.radioSay.getRoot().setOnClickListener(new LikeListTabClickListener(this, (byte) 1));
        binding.btnBack.setOnClickListener(new LikeListTabClickListener(this, (byte) 2));
        // Shows the first tab and starts its first load.
        selectTab(0);
    }

    private static void setupTab(RadioBtnBinding tab, String name) {
        tab.tvTabName.setText(name);
    }

    /**
     * The tab must be 0 or 1, because it indexes mAdapters. The vRect marker is shown only under
     * the selected tab.
     */
    public void selectTab(int tab) {
        isSecondTab = tab == 1;
        binding.radioMy.vRect.setVisibility(isSecondTab ? View.INVISIBLE : View.VISIBLE);
        binding.radioSay.vRect.setVisibility(isSecondTab ? View.VISIBLE : View.INVISIBLE);
        binding.recyclerView.setAdapter(mAdapters[tab]);
        isRefresh = true;
        // If another tab's load is still running, this call is dropped, but onLikeData reloads the
        // shown tab once that answer arrives.
        updateList(tab);
    }

    /** Loads the tab's first page (or, while loading more, its next page). */
    public void updateList(int tab) {
        // Example: tab 0 is loading and the user taps tab 1. This returns, and when tab 0's answer
        // comes, current is 1 and mLoadingTab is 0, so tab 1 is then loaded.
        if (isLoading) {
            return;
        }
        isLoading = true;
        mLoadingTab = tab;
        // The cursor is sent only for a next page. A null or empty until-id leaves "before" out,
        // so the first page is asked for.
        String before = mLoadMore ? mAdapters[tab].getUntilId() : null;
        RequestParams params = RequestParams.of("userId", ownerId, "targetId", ownerId);
        if (!TextUtils.isEmpty(before)) {
            params.put("before", before);
        }
        // Tab 0 asks for the liked list (users who liked this user); tab 1 asks for the like list
        // (users this user liked).
        String path = tab == 0 ? "/user/relation/likedList.do" : "/user/relation/likeList.do";
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + path, params, new CallbackDispatcher(this, (byte) 2));
    }

    private void onLikeData(LikeListInfo info) {
        // The tab is captured here, because mLoadingTab may change before the more callback runs.
        int tab = mLoadingTab;
        mAdapters[tab].setData(info, null, () -> {
            // The next page is requested only while the adapter reports hasMore == 1.
            if (mAdapters[tab].getHasMore() == 1) {
                mLoadMore = true;
                updateList(tab);
            }
        }, mLoadMore, tab);
        // A null or empty list counts as no data for this tab.
        boolean hasData = info.likeList != null && !info.likeList.isEmpty();
        if (tab == 0) {
            hasFirstTabData = hasData;
        } else {
            hasSecondTabData = hasData;
        }
        // The flags must be cleared before the updateList call below, or the guard at the top of
        // updateList would drop it.
        isLoading = false;
        isRefresh = false;
        mLoadMore = false;
        // The empty view always follows the tab on screen, which need not be the one just loaded.
        int current = isSecondTab ? 1 : 0;
        updateEmptyView(current);
        if (current != tab) {
            updateList(current);
        }
    }

    /** Shows the empty text when the tab has no likes. */
    public void updateEmptyView(int tab) {
        boolean empty = tab == 0 ? !hasFirstTabData : !hasSecondTabData;
        binding.rlItemCon.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.tvItemDescription.setText(tab == 0 ? R.string.like_me_none : R.string.like_i_none);
    }
}
