/*
 * Shows one category of "say" posts as a paged list, with native ads mixed in, and for some
 * categories a purchase or sign-in panel in place of the list. loadSayList fetches pages into
 * mSayListInfo, and RecyclerAdapter reads that same object to build rows. The ad adapter wraps
 * RecyclerAdapter and is what the SuperRecyclerView actually displays. Broadcasts arriving through
 * MessageHandler, pull-to-refresh, scrolling to the end and a finished item purchase all feed back
 * into loadSayList. Every load does nothing unless this fragment's category equals the globally
 * selected sub-tab in GlobalVariable.sSubFragmentIndex[1].
 */
package emotion.onekm.ui.say.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talralin.ads.nativeads.AdxNativeAdFactory;
import com.talralin.ads.nativeads.AdxRecyclerAdapter;
import com.talralin.ads.nativeads.position.NativeAdPosition;
import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.quavotor.onekm.OnekmApiListener;
import com.quavotor.utility.MaLog;
import com.quavotor.utility.MaString;
import com.quavotor.utility.MessageHandlerManager;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import emotion.onekm.R;
import emotion.onekm.define.ConstantDefine;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.define.MoveTabObject;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.photo.PhotoApiManager;
import emotion.onekm.model.say.SayApiManager;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.model.say.SayListInfo;
import emotion.onekm.model.store.ItemApiManager;
import emotion.onekm.model.store.ItemBiddingInfo;
import emotion.onekm.model.store.ItemInfo;
import emotion.onekm.model.store.PaymentInfo;
import emotion.onekm.ui.base.BaseFragment;
import emotion.onekm.ui.photo.UserFilterActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.ui.store.activity.ItemStoreActivity;
import emotion.onekm.ui.store.activity.ItemStoreDetailActivity;
import emotion.onekm.utils.ADxUtil;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.LoadingDialog;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.location.GPSManager;
import emotion.onekm.utils.ui.CommonUiControl;
import emotion.onekm.utils.ui.HeaderRecyclerViewAdapter;

import java.lang.ref.WeakReference;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class SayListFragment extends BaseFragment {
    /**
     * Created when the fragment is constructed and registered with MessageHandlerManager in
     * onCreateView, so broadcasts reach handleMessage below until onDestroy unregisters it.
     */
    final Handler mMessageHandler = new MessageHandler(this);
    private String TAG = getClass().getSimpleName();
    /**
     * Category key taken from the "category" argument set by newInstance. It picks the empty text,
     * purchase panel, header layout, ad loading and paging rules, and it is matched against the
     * selected sub-tab before any load.
     */
    private String mCategory;
    /**
     * Latest server result, shared with RecyclerAdapter. Its list backs the rows, untilSayId is
     * the paging cursor, and lensPurchased decides whether purchase-gated categories show names
     * and the list. It stays null until the first successful refresh.
     */
    private SayListInfo mSayListInfo;

    private FrameLayout mPurchaseLayout = null;
    private LinearLayout mSubscritionLayout = null;
    private TextView mPurchaseTitleTextView = null;
    private TextView mPurchaseGuideTextView = null;
    private Button mPurchaseButton = null;
    private Button mPurchase30Button = null;
    private Button mSubscriptionButton = null;

    private View mView = null;

    private LoadingDialog mProgressDialog = null;

    private TextView mMyAddressTextView;

    private LinearLayout mEmptyLayout;
    private TextView mEmptyTextView;
    private Button mGoMarketButton;

    private LinearLayout mFavoriteEmptyLayout;
    private TextView mFavoriteEmptyTextView;

    private TextView mDistanceTextView;
    private RippleView mNearRippleView;

    private SuperRecyclerView mRecyclerView;
    private AdxRecyclerAdapter mAdAdapter;

    /**
     * Use this factory rather than the constructor, because onCreate reads the category back from
     * the argument bundle and the lifecycle methods call equals on it.
     */
    public static SayListFragment newInstance(String category) {
        SayListFragment f = new SayListFragment();

        Bundle args = new Bundle();
        args.putString("category", category);
        f.setArguments(args);
        return f;
    }

    /**
     * Runs on the handler's thread for each broadcast. 10006 always asks for a refresh, and
     * loadSayList still ignores it unless this tab is selected.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case 10006:
                loadSayList(true);
                break;

            // 10021 refreshes the selected tab and empties every other instance instead.
            // removeSayList only clears the purchase-gated categories, so other tabs keep their
            // rows.
            case 10021:
                if (mCategory.equals(GlobalVariable.sSubFragmentIndex[1])) {
                    loadSayList(true);
                } else {
                    removeSayList();    //모든 목록을 clear한다.
                }
                break;

            // 10022 carries a category string in msg.obj. Only the fragment whose category matches
            // it refreshes and scrolls back to the first row; a null payload or a null category
            // does nothing.
            case 10022:
                String category = (String) msg.obj;
                if (mCategory != null && category != null && category.equals(mCategory)) {
                    loadSayList(true);
                    moveTop();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no arguments exist, mCategory stays null, and the unguarded equals calls in
        // onViewCreated and loadSayList would then fail.
        if (getArguments() != null) {
            mCategory = getArguments().getString("category");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens here, not in onCreate, so a message can arrive before onViewCreated
        // has bound the views. The 10021 and 10022 paths then reach methods that use those views.
        MessageHandlerManager.addHandler(mMessageHandler);
        return inflater.inflate(R.layout.fragment_say_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mView = view;

        // One dialog per view is reused for every page load; onDestroy dismisses it if it is still
        // on screen.
        mProgressDialog = new LoadingDialog(getActivity());

        mMyAddressTextView = (TextView) view.findViewById(R.id.myLocationTextView);

        mDistanceTextView = (TextView) view.findViewById(R.id.distanceTextView);
        mDistanceTextView.setTypeface(FontManager.getMedium(getActivity()));
        mNearRippleView = (RippleView) view.findViewById(R.id.nearLayout);

        mFavoriteEmptyLayout = (LinearLayout) view.findViewById(R.id.favoriteEmptyLayout);
        mFavoriteEmptyTextView = (TextView) view.findViewById(R.id.favoriteEmptyTextView);
        // Builds the guide shown on the favorites tab for signed-out users. The favorite-button
        // label inside the guide is swapped for a bold, coloured HTML version. Newlines become <br
        // /> because Html.fromHtml treats a raw newline as plain whitespace. If the guide does not
        // contain the label, the text set in the layout is kept.
        String purchaseGuideTitle = getString(R.string.favorite_guide_title);
        String grayString = getString(R.string.profile_favorite_btn);
        String bold = MaString.getHtmlBoldString(grayString, "d64558");
        if (purchaseGuideTitle.contains(grayString)) {
            purchaseGuideTitle = purchaseGuideTitle.replace(grayString, bold);
            mFavoriteEmptyTextView.setText(Html.fromHtml(purchaseGuideTitle.replace("\n", "<br />")));
        }

        mEmptyLayout = (LinearLayout) view.findViewById(R.id.emptyLayout);
        // Starts hidden; loadSayList shows it only when a purchased, purchase-gated category comes
        // back with no posts.
        mEmptyLayout.setVisibility(View.GONE);

        mPurchaseLayout = (FrameLayout) view.findViewById(R.id.purchaseLayout);
        mSubscritionLayout = (LinearLayout) view.findViewById(R.id.subscritionLayout);
        mPurchaseTitleTextView = (TextView) view.findViewById(R.id.purchaseTextView);
        mPurchaseGuideTextView = (TextView) view.findViewById(R.id.purchaseGuideTextView);

        mPurchaseButton = (Button) view.findViewById(R.id.purchaseButton);
        mPurchase30Button = (Button) view.findViewById(R.id.purchase30Button);
        mSubscriptionButton = (Button) view.findViewById(R.id.subscriptionButton);

        // Found through getView() rather than the view parameter. Both refer to the same root
        // here, because onViewCreated runs after onCreateView has returned it.
        View emptyImageView = getView().findViewById(R.id.emptyImageView);
        mEmptyTextView = (TextView) view.findViewById(R.id.emptyTextView);
        mGoMarketButton = (Button) view.findViewById(R.id.goMarketButton);
        emptyImageView.setVisibility(View.VISIBLE);
        mEmptyTextView.setVisibility(View.VISIBLE);
        mGoMarketButton.setVisibility(View.VISIBLE);

        // Picks the empty-state message per category. The chat category hides the image, text and
        // button instead, so its message stays empty. Any category not listed here also ends up
        // with empty text.
        String text = "";
        if (mCategory.equals(ConstantDefine.CATEGORY_FAV180)) {
            text = getString(R.string.photo_no_favorite_guide);
        } else if (mCategory.equals(ConstantDefine.CATEGORY_VISITOR)) {
            text = getString(R.string.visitor_item_sell);
        } else if (mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
            emptyImageView.setVisibility(View.INVISIBLE);
            mEmptyTextView.setVisibility(View.INVISIBLE);
            mGoMarketButton.setVisibility(View.INVISIBLE);
        }
        mEmptyTextView.setText(text);

        // Requires sign-in, otherwise a login dialog appears. The favorite-180 category opens the
        // store list and returns early. Visitor and chat open the store detail screen with a fixed
        // item_id, and any other category opens the detail screen with no item_id.
        mGoMarketButton.setOnClickListener(v -> {
            if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin) {
                Intent intentShop = new Intent(getActivity(), ItemStoreDetailActivity.class);
                intentShop.putExtra("prefix_name", "Say");
                if (mCategory.equals(ConstantDefine.CATEGORY_FAV180)) {
                    Intent intent = new Intent(getActivity(), ItemStoreActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    return;
                } else if (mCategory.equals(ConstantDefine.CATEGORY_VISITOR)) {
                    // The item id is passed as its decimal string form, because the detail screen
                    // receives item_id as a String extra.
                    intentShop.putExtra("item_id", String.format("%d", 536870914));
                } else if (mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
                    intentShop.putExtra("item_id", String.format("%d", 536871171));
                }
                startActivity(intentShop);
                getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            } else {
                CommonUiControl.showLoginDialog(getActivity());
            }
        });

        mRecyclerView = (SuperRecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutmanager);
        // Scroll events drive both next-page loading and the 10003/10004 broadcasts; see
        // mScrollListener.
        mRecyclerView.setOnScrollListener(mScrollListener);

        // Ads are placed at list position 4 and then every 7 positions after it, counted by the ad
        // adapter over the wrapped content.
        NativeAdPosition.ClientPosition clientPositioning = new NativeAdPosition.ClientPosition();
        clientPositioning.addFixedPosition(4);
        clientPositioning.enableRepeatingPositions(7);

        // mAdapter is a field initialised when the fragment is constructed, so it already exists
        // when the ad adapter wraps it here. All later data changes are still notified on
        // mAdapter, and the wrapper forwards them.
        mAdAdapter = AdxNativeAdFactory.getAdxRecyclerAdapter(getActivity(), mAdapter, "YOUR_ADX_AD_UNIT_ID", clientPositioning);

        // 피드형 새로운 데이터가 추가될 때마다 광고도 포지션 이동되도록 설정
        mAdAdapter.setContentChangeStrategy(AdxRecyclerAdapter.ContentChangeStrategy.MOVE_ALL_ADS_WITH_CONTENT);

        mRecyclerView.setAdapter(mAdAdapter);

        // Pull-to-refresh takes the same path as the first load, so the selected-tab check and the
        // sign-in check still apply.
        mRecyclerView.setRefreshListener(() -> loadSayList(true));

        initEventListener();

        // The first load only fetches anything if this category is the selected sub-tab at this
        // moment; other tabs wait for a 10006, 10021 or 10022 broadcast.
        loadSayList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDistanceInfo();
        updateLocationAddress();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops broadcasts from reaching a fragment whose views are being torn
        // down. The ad adapter is destroyed and nulled, so the success callback skips ad loading
        // if a response arrives later.
        MessageHandlerManager.removeHandler(mMessageHandler);
        if (mAdAdapter != null) {
            mAdAdapter.destroy();
            mAdAdapter = null;
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * A stored preferred search location, when both coordinates are set, wins over the device
     * position. Both paths fill mMyAddressTextView asynchronously. Exceptions inside the callback
     * are caught separately, because it can run after this try block has exited.
     */
    private void updateLocationAddress() {
        try {
            AppInfo appInfo = SharedPreferenceManager.loadAppInfo(getActivity());
            if (appInfo.searchPreferredLocationLat != null && appInfo.searchPreferredLocationLng != null) {
                GPSManager.getMyAddress(getActivity(), appInfo.searchPreferredLocationLat, appInfo.searchPreferredLocationLng, address -> {
                    try {
                        mMyAddressTextView.setText(address);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                GPSManager.getMyAddress(getActivity(), address -> {
                    try {
                        mMyAddressTextView.setText(address);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Scrolls the inner RecyclerView, since SuperRecyclerView only wraps it; used after a 10022
     * refresh.
     */
    private void moveTop() {
        if (mRecyclerView != null) {
            mRecyclerView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    /**
     * isRefresh true clears state and fetches the first page with an empty cursor; false appends
     * the page after mSayListInfo.untilSayId. Both stop at once unless this category is the
     * selected sub-tab. Exceptions thrown while setting up the request are caught and only
     * printed.
     */
    private void loadSayList(boolean isRefresh) {
        MaLog.d(TAG, "loadSayList mCategory = ", mCategory, " GlobalVariable.sSubFragmentIndex = ", GlobalVariable.sSubFragmentIndex[1]);
        try {
            if (mCategory.equals(GlobalVariable.sSubFragmentIndex[1]) == false) {
                return;
            }

            if (isRefresh) {
                // The favorite-180, visitor and chat categories need sign-in. Signed-out users get
                // the sign-out panel and no request is sent.
                if (mCategory.equals(ConstantDefine.CATEGORY_FAV180) || mCategory.equals(ConstantDefine.CATEGORY_VISITOR) || mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
                    if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin == false) {
                        mEmptyLayout.setVisibility(View.GONE);
                        setSignOutView();
                        return;
                    }
                }

                // The favorites tab shows its guide while signed out but still goes on to request
                // the list.
                if (mCategory.equals(ConstantDefine.CATEGORY_FAVORITE)) {
                    if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin == false) {
                        mFavoriteEmptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        mFavoriteEmptyLayout.setVisibility(View.GONE);
                    }
                }

                // Clears the old rows before the request, for the gated categories only, so stale
                // purchased content does not stay on screen while the new result loads.
                removeSayList();
            }

            // Cursor paging: an empty cursor asks for the first page, and a cursor of "0" from the
            // last response means no more pages, so the request is skipped. For example, after a
            // page ends with untilSayId "0", scrolling to the bottom sends nothing.
            String untilSayId = "";
            if (mSayListInfo != null && mSayListInfo.untilSayId != null && isRefresh == false) {
                untilSayId = mSayListInfo.untilSayId;
                if (untilSayId.equals("0")) {
                    return;
                }
            }

            if (mProgressDialog != null) {
                mProgressDialog.show();
            }

            // The listener is anonymous, so it holds this fragment until the request completes. It
            // captures isRefresh, so one path handles both refresh and append.
            SayApiManager.loadSayList(getActivity(), mCategory, untilSayId, new OnekmApiListener<SayListInfo>() {
                @Override
                public void onSuccess(SayListInfo sayListInfo) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    if (isRefresh) {
                        // For gated categories, lensPurchased must be the exact string "true" to
                        // show content. A purchased but empty result shows the empty layout and
                        // returns before mSayListInfo is replaced or the adapter is notified.
                        if (mCategory.equals(ConstantDefine.CATEGORY_FAV180) || mCategory.equals(ConstantDefine.CATEGORY_VISITOR) || mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
                            if (sayListInfo.lensPurchased.equals("true")) {
                                mPurchaseLayout.setVisibility(View.GONE);
                                if (sayListInfo.size() == 0) {
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    mEmptyLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // An unpurchased result hides the empty layout and shows the
                                // purchase panel. The returned rows still replace mSayListInfo
                                // below, and the binder hides their user names.
                                mEmptyLayout.setVisibility(View.GONE);
                                setPurchaseView();
                                mPurchaseLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        // The old list is cleared before the reference is replaced, so the adapter
                        // never indexes a list that no longer matches its count.
                        if (mSayListInfo != null && mSayListInfo.getList() != null) {
                            mSayListInfo.getList().clear();
                        }
                        mSayListInfo = sayListInfo;

                        // Ads are only requested for the open feed categories and favorites, and
                        // only for users not flagged ad-free. The ad SDK init must complete before
                        // loadAds, so the load runs in the init callback.
                        if (mCategory.equals(ConstantDefine.CATEGORY_NEAR) || mCategory.equals(ConstantDefine.CATEGORY_NEW) ||
                                mCategory.equals(ConstantDefine.CATEGORY_HOT) || mCategory.equals(ConstantDefine.CATEGORY_TODAY) ||
                                mCategory.equals(ConstantDefine.CATEGORY_FAVORITE)) {
                            if (mAdAdapter != null && !SharedPreferenceManager.loadLoginInfo(getContext()).isAdFreeUser) {
                                ADxUtil.requestADxInit(getActivity(), "YOUR_ADX_AD_UNIT_ID", new ADxUtil.ADxInitListener() {
                                    @Override
                                    public void onResult() {
                                        try {
                                            mAdAdapter.loadAds("YOUR_ADX_AD_UNIT_ID");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        // The append path expects mSayListInfo from an earlier refresh. It adds
                        // the new page's posts and moves the cursor forward, so the next
                        // scroll-end request continues after them.
                        mSayListInfo.getList().addAll(sayListInfo.getList());
                        mSayListInfo.untilSayId = sayListInfo.untilSayId;
                    }

                    // The footer flag starts true and is cleared on every result, success or
                    // failure. From then on the adapter counts exactly the list size, with no
                    // trailing refresh row.
                    mAdapter.setEnableFooter(false);
                    mAdapter.notifyDataSetChanged();

                    if (mCategory.equals(ConstantDefine.CATEGORY_FAVORITE)) {
                        // Shows the favorites guide when the favorites list ends up empty,
                        // including for signed-in users.
                        if (mSayListInfo.getList().size() == 0) {
                            mFavoriteEmptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    updateLocationAddress();
                }

                @Override
                public void onFailure(int statusCode, String message) {
                    // A failure keeps the current rows and cursor. It only drops the footer row
                    // and closes the dialog, so the next scroll-end or refresh retries.
                    mAdapter.setEnableFooter(false);
                    mAdapter.notifyDataSetChanged();
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the purchase-gated categories are emptied. The list object is kept, so a later append
     * or refresh still finds mSayListInfo.
     */
    private void removeSayList() {
        if (mCategory.equals(ConstantDefine.CATEGORY_FAV180) || mCategory.equals(ConstantDefine.CATEGORY_VISITOR) || mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
            if (mSayListInfo != null && mSayListInfo.getList() != null) {
                mSayListInfo.getList().clear();
                mAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Built with the fragment so that onViewCreated can hand it to the ad adapter. It reads
     * mSayListInfo and mCategory directly from the fragment on every call.
     */
    private RecyclerAdapter mAdapter = new RecyclerAdapter();

    private class RecyclerAdapter extends HeaderRecyclerViewAdapter {
        /**
         * When true and the list is not empty, getBasicItemCount reports one extra row, which
         * getBasicItemType marks as FOOTER. It is set false after each load result.
         */
        private boolean mIsFooterEnabled = true;

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(View itemView) {
                super(itemView);
            }
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public boolean useHeader() {
            return true;
        }

        @Override
        public boolean useFooter() {
            return false;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            View headerView;
            if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin && (mCategory.equals(ConstantDefine.CATEGORY_NEAR) || mCategory.equals(ConstantDefine.CATEGORY_NEW) ||
                    mCategory.equals(ConstantDefine.CATEGORY_HOT) || mCategory.equals(ConstantDefine.CATEGORY_CHAT))) {
                headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_photo_list, parent, false);
                return new RecyclerAdapter.HeaderViewHolder(headerView);
            } else {
                headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_photo_margin, parent, false);
                return new RecyclerAdapter.HeaderViewHolder(headerView);
            }
        }

        @Override
        public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0);
            View footerView = new View(getContext());
            footerView.setLayoutParams(lp);
            return new RecyclerAdapter.FooterViewHolder(footerView);
        }

        @Override
        public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            if (viewType == VIEW_TYPE.ITEM.getValue()) {
                itemView = LayoutInflater.from(getActivity()).inflate(R.layout.say_list_row, parent, false);
            } else if (viewType == VIEW_TYPE.FOOTER.getValue()) {
                itemView = LayoutInflater.from(getActivity()).inflate(R.layout.refresh_row, parent, false);
            }
            return new SayViewHolder(itemView);
        }

        @Override
        public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
            try {
                if (mSayListInfo == null || mSayListInfo.getList() == null) {
                    return;
                }

                if (getItemViewType(position) == VIEW_TYPE.FOOTER.getValue()) {
                    return;
                }

                if (mSayListInfo.getList().size() == position) {
                    return;
                }

                SayInfo sayList = (SayInfo) mSayListInfo.getList().get(position);

                SayViewHolder sayViewHolder = (SayViewHolder) holder;

                sayViewHolder.mMessageTextView.setText(sayList.message);
                sayViewHolder.mNameTextView.setText(sayList.userName);
                // For purchase-gated categories the poster name shows only when the last response
                // had lensPurchased "true"; other categories leave visibility as the layout sets
                // it.
                if (mCategory.equals(ConstantDefine.CATEGORY_FAV180) || mCategory.equals(ConstantDefine.CATEGORY_VISITOR) || mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
                    if (mSayListInfo.lensPurchased.equals("true")) {
                        sayViewHolder.mNameTextView.setVisibility(View.VISIBLE);
                    } else {
                        sayViewHolder.mNameTextView.setVisibility(View.INVISIBLE);
                    }
                }

                Glide.with(getActivity()).load(sayList.userImagePath).into(sayViewHolder.mUserPhoto);

                // The user id in the ripple's tag and the say id in the item layout's tag are how
                // the shared listeners below know which row was tapped. Both tags are replaced on
                // every bind, because view holders are recycled.
                sayViewHolder.mUserPhotoRippleView.setActivated(sayList.isVipUser);
                sayViewHolder.mUserPhotoRippleView.setTag(sayList.userId);
                sayViewHolder.mUserPhotoRippleView.setOnRippleCompleteListener(mRippleCompleteListener);

                sayViewHolder.mVipIconView.setVisibility(sayList.isVipUser ? View.VISIBLE : View.GONE);

                sayViewHolder.mSayItemLayout.setTag(sayList.sayId);
                sayViewHolder.mSayItemLayout.setOnClickListener(mOnClickListener);

                // Shows the post time via DateTimeUtils.getComparisonTime with mode 1, rather than
                // the raw registDate.
                sayViewHolder.mTimeTextView.setText(DateTimeUtils.getComparisonTime(sayList.registDate, 1));
                sayViewHolder.mTimeTextView.setTypeface(FontManager.getRegular(getActivity()));
                sayViewHolder.mCommentCountTextView.setText(String.format("%d", sayList.commentCount));
                sayViewHolder.mCommentCountTextView.setTypeface(FontManager.getRegular(getActivity()));
                sayViewHolder.mLikeTextView.setText(String.format("%d", sayList.like));
                sayViewHolder.mLikeTextView.setTypeface(FontManager.getRegular(getActivity()));

                // Resets the photo area on every bind, because a recycled holder may still show
                // another post's thumbnail or count.
                sayViewHolder.mIconPhotoImageView.setVisibility(View.INVISIBLE);
                sayViewHolder.mPhotoCountTextView.setVisibility(View.INVISIBLE);
                sayViewHolder.mRelativeLayout.setVisibility(View.GONE);
                // Without mediaUrl, a post with a small photo shows it, with the count badge only
                // above one; for example, a photoCount of 3 shows "3" and a count of 1 shows no
                // badge. With mediaUrl, "SI" loads thumbnail_android_video_default and "SO" loads
                // thumbnail_android_voice_default. Any other mediaCategory leaves the area hidden.
                if (TextUtils.isEmpty(sayList.mediaUrl)) {
                    if (!TextUtils.isEmpty(sayList.photoSmallPath)) {
                        sayViewHolder.mRelativeLayout.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(sayList.photoSmallPath).into(sayViewHolder.mSmallPhotoImageView);
                        if (sayList.photoCount > 1) {
                            sayViewHolder.mIconPhotoImageView.setVisibility(View.VISIBLE);
                            sayViewHolder.mPhotoCountTextView.setVisibility(View.VISIBLE);
                            sayViewHolder.mPhotoCountTextView.setText(String.format("%d", sayList.photoCount));
                        }
                    }
                } else {
                    if ("SI".equals(sayList.mediaCategory)) {
                        sayViewHolder.mRelativeLayout.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(R.drawable.thumbnail_android_video_default).into(sayViewHolder.mSmallPhotoImageView);
                    } else if ("SO".equals(sayList.mediaCategory)) {
                        sayViewHolder.mRelativeLayout.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(R.drawable.thumbnail_android_voice_default).into(sayViewHolder.mSmallPhotoImageView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getBasicItemCount() {
            if (mSayListInfo != null && mSayListInfo.getList() != null) {
                if (mSayListInfo.getList().size() == 0) {
                    return 0;
                }

                return mIsFooterEnabled ? mSayListInfo.getList().size() + 1 : mSayListInfo.getList().size();
            }

            return 0;
        }

        public void setEnableFooter(boolean enable) {
            mIsFooterEnabled = enable;
        }

        @Override
        public int getBasicItemType(int position) {
            if (mSayListInfo != null && mSayListInfo.getList() != null && mSayListInfo.getList().size() > position) {
                return VIEW_TYPE.ITEM.getValue();
            }

            return VIEW_TYPE.FOOTER.getValue();
        }

        private class SayViewHolder extends RecyclerView.ViewHolder {
            public ImageView mUserPhoto;
            public TextView mMessageTextView;
            public TextView mNameTextView;
            public TextView mTimeTextView;
            public ImageView mIconPhotoImageView;
            public TextView mPhotoCountTextView;
            public TextView mCommentCountTextView;
            public TextView mLikeTextView;
            public ImageView mSmallPhotoImageView;
            public RelativeLayout mRelativeLayout;
            public RelativeLayout mSayItemLayout;
            public RippleView mUserPhotoRippleView;
            public View mVipIconView;

            /**
             * Lookups use the say_list_row ids. For the refresh_row layout these may come back
             * null, which is harmless because footer rows are never bound.
             */
            public SayViewHolder(View itemView) {
                super(itemView);
                mUserPhotoRippleView = (RippleView) itemView.findViewById(R.id.userPhotoRippleView);
                mUserPhoto = (ImageView) itemView.findViewById(R.id.iv_user_photo);
                mMessageTextView = (TextView) itemView.findViewById(R.id.tv_message);
                mNameTextView = (TextView) itemView.findViewById(R.id.tv_name);
                mTimeTextView = (TextView) itemView.findViewById(R.id.tv_time);
                mCommentCountTextView = (TextView) itemView.findViewById(R.id.tv_comment);
                mLikeTextView = (TextView) itemView.findViewById(R.id.tv_like);
                mRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_photo_con);
                mSmallPhotoImageView = (ImageView) itemView.findViewById(R.id.iv_photo);
                mPhotoCountTextView = (TextView) itemView.findViewById(R.id.tv_photo_count);
                mIconPhotoImageView = (ImageView) itemView.findViewById(R.id.iv_icon_photo);
                mSayItemLayout = (RelativeLayout) itemView.findViewById(R.id.say_item_con);
                mVipIconView = itemView.findViewById(R.id.vip_icon_view);
            }
        }
    };


    /**
     * The say id comes from the tag set in onBindBasicItemView; an empty or missing tag is
     * ignored. When the fragment is nested, the parent fragment starts the read screen for a
     * result with request code 3, so the result goes to the parent. The global read counter goes
     * up on every opened post.
     */
    private View.OnClickListener mOnClickListener = v -> {

        String sayId = (String) v.getTag();
        if (sayId != null && sayId.length() != 0) {
            Intent intent = new Intent(getActivity(), SayReadActivity.class);
            intent.putExtra("say_id", "" + sayId);

            if (getParentFragment() == null) {
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            } else {
                getParentFragment().startActivityForResult(intent, 3);
                getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            }

            GlobalVariable.sSayDetailCount++;
        }
    };

    private RippleView.OnRippleCompleteListener mRippleCompleteListener = new RippleView.OnRippleCompleteListener() {
        @Override
        public void onComplete(RippleView rippleView) {
            String userID = (String) rippleView.getTag();
            if (userID != null && userID.length() != 0) {
                if (userID.equals(SharedPreferenceManager.loadLoginInfo(getActivity()).userId)) {
                    MoveTabObject moveTabObject = new MoveTabObject();
                    moveTabObject.mainTab = 4;
                    MessageHandlerManager.sendBroadcastObject(10010, moveTabObject);
                } else {
                    Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                    intent.putExtra("userID", userID);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
                String category = "Say" + mCategory;
                AnalyticsManager.logEvent(getContext(), "Profile", "StartView", category, null);
            }
        }
    };

    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    MessageHandlerManager.sendBroadcastString(10003, mCategory);

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();

                    // While the first visible position is 0 the list is at its top, so no next
                    // page is requested even if everything fits on screen.
                    if (firstPosition == 0) {
                        return;
                    }

                    MaLog.d(TAG, "lastPosition = ", Integer.toString(lastPosition), " itemCount = ", Integer.toString(itemCount));
                    // Load the next page once the last row becomes visible
                    if ((itemCount - 1) == lastPosition && PhotoApiManager.isPurchasedItem(mCategory)) {
                        loadSayList(false);
                    }
                    break;

                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // Dragging broadcasts 10004 with no payload.
                    MessageHandlerManager.sendBroadcastEmpty(10004);
                    break;

                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }
    };


    private void initEventListener() {
        // Only the near row is wired here. It opens the say filter for this category with a
        // slide-up animation, and onResume picks up any changed distance or address on return.
        RippleView.OnRippleCompleteListener rippleCompleteListener = rippleView -> {
            if (rippleView == mNearRippleView) {
                Intent intent = new Intent(getActivity(), UserFilterActivity.class);
                intent.putExtra("filter_type", "say");
                intent.putExtra("sub_tab", mCategory);

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_up_info, R.anim.no_change);
            }
        };

        mNearRippleView.setOnRippleCompleteListener(rippleCompleteListener);
    }

    /**
     * The distance row appears only for signed-in users on the near, new, hot and chat tabs. A
     * minimum and maximum of 0 both mean any distance; otherwise the text is the range, for
     * example min 1 and max 10 give "1-10 km". It is shown underlined in the ccffffff colour.
     */
    private void updateDistanceInfo() {
        if (mCategory.equals(ConstantDefine.CATEGORY_NEAR) == true ||
                mCategory.equals(ConstantDefine.CATEGORY_NEW) == true ||
                mCategory.equals(ConstantDefine.CATEGORY_HOT) == true ||
                mCategory.equals(ConstantDefine.CATEGORY_CHAT) == true) {
            if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin == false) {
                mNearRippleView.setVisibility(View.GONE);
            } else {
                mNearRippleView.setVisibility(View.VISIBLE);
                String distanceString;

                AppInfo appInfo = SharedPreferenceManager.loadAppInfo(getActivity());
                if (appInfo.searchDistanceMin == 0 && appInfo.searchDistance == 0) {
                    distanceString = getString(R.string.profile_looking_any);
                } else {
                    distanceString = appInfo.searchDistanceMin + "-" + appInfo.searchDistance + " km";
                }
                mDistanceTextView.setText(Html.fromHtml(MaString.getHtmlStringUnderLine(distanceString, "ccffffff")));
            }
        } else {
            mNearRippleView.setVisibility(View.GONE);
        }
    }

    /**
     * Lets other code tell which category this instance shows.
     */
    public String getCategory() {
        return mCategory;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Store Editing Part
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private View.OnClickListener purchaseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin == true) {
                if (mCategory.equals(ConstantDefine.CATEGORY_FAV180)) {
                    if (v == mPurchaseButton) {
                        if (mSayListInfo.getList().size() == 0) {
                            Intent intent = new Intent(getActivity(), ItemStoreActivity.class);
                            startActivity(intent);
                        } else {
                            loadItemInfo(536870913);
                        }
                    }
                } else if (mCategory.equals(ConstantDefine.CATEGORY_VISITOR)) {
                    if (v == mPurchaseButton) {
                        loadItemInfo(536870914);
                    } else if (v == mPurchase30Button) {
                        loadItemInfo(536871170);
                    } else if (v == mSubscriptionButton) {
                        Intent intent = new Intent(getActivity(), ItemStoreActivity.class);
                        startActivity(intent);
                    }
                } else if (mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
                    if (v == mPurchaseButton) {
                        loadItemInfo(536870930);
                    } else if (v == mPurchase30Button) {
                        loadItemInfo(536870931);
                    }
                }
            } else {
                CommonUiControl.showLoginDialog(getActivity());
            }
        }
    };

    /**
     * Shows the purchase panel without the subscription row or the second buy button. The title,
     * with the category word in bold colour, and the guide depend on the category. The main button
     * reads "go to market" but only opens the login dialog; setPurchaseView later replaces that
     * listener.
     */
    private void setSignOutView() {
        View.OnClickListener loginClickListener = view -> CommonUiControl.showLoginDialog(getActivity());
        mPurchaseLayout.setVisibility(View.VISIBLE);
        mSubscritionLayout.setVisibility(View.GONE);
        mPurchase30Button.setVisibility(View.GONE);

        if (mCategory.equals(ConstantDefine.CATEGORY_FAV180)) {
            String title = getString(R.string.favorite_purchase_title, MaString.getHtmlBoldString(getResources().getString(R.string.profile_favorite_btn), "f5586d"));
            mPurchaseTitleTextView.setText(Html.fromHtml(title));
            mPurchaseGuideTextView.setText(getString(R.string.favorite_purchase_guide));
        } else if (mCategory.equals(ConstantDefine.CATEGORY_VISITOR)) {
            String title = getString(R.string.visitor_purchase_title, MaString.getHtmlBoldString(getResources().getString(R.string.common_visit), "f5586d"));
            mPurchaseTitleTextView.setText(Html.fromHtml(title));
            mPurchaseGuideTextView.setText(getString(R.string.visitor_purchase_guide));
        } else if (mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
            String title = getString(R.string.chat_purchase_title, MaString.getHtmlBoldString(getResources().getString(R.string.common_chat), "f5586d"));
            mPurchaseTitleTextView.setText(Html.fromHtml(title));
            mPurchaseGuideTextView.setText(getString(R.string.chat_purchase_message));
        }

        mPurchaseButton.setText(getString(R.string.button_go_to_market));
        mPurchaseButton.setOnClickListener(loginClickListener);
    }

    /**
     * Prices come from the global GlobalVariable.gItemInfoList, matched by parsing each itemId as
     * an int. If no entry matches, the button keeps its previous text. The second buy button is
     * hidden for favorite-180 and left as it was for chat. Only visitor shows the subscription
     * row.
     */
    private void setPurchaseView() {
        mPurchaseLayout.setVisibility(View.VISIBLE);
        mSubscritionLayout.setVisibility(View.GONE);

        if (mCategory.equals(ConstantDefine.CATEGORY_FAV180)) {
            String title = getString(R.string.favorite_purchase_title, MaString.getHtmlBoldString(getResources().getString(R.string.profile_favorite_btn), "f5586d"));
            mPurchaseTitleTextView.setText(Html.fromHtml(title));
            mPurchaseGuideTextView.setText(getString(R.string.favorite_purchase_guide));

            for (int i = 0; i < GlobalVariable.gItemInfoList.size(); i++) {
                ItemInfo itemInfo = GlobalVariable.gItemInfoList.get(i);
                if (Integer.parseInt(itemInfo.itemId) == 536870913) {
                    // duration is in seconds and becomes whole days: 2592000 / 24 / 60 / 60 = 30,
                    // and integer division drops any part day.
                    int duration = (int) (itemInfo.duration / 24 / 60 / 60);
                    mPurchaseButton.setText(getString(R.string.favorite_purchase_price, duration, itemInfo.price));
                    break;
                }
            }
            mPurchase30Button.setVisibility(View.GONE);
        } else if (mCategory.equals(ConstantDefine.CATEGORY_VISITOR)) {
            String title = getString(R.string.visitor_purchase_title, MaString.getHtmlBoldString(getResources().getString(R.string.common_visit), "f5586d"));
            mPurchaseTitleTextView.setText(Html.fromHtml(title));
            mPurchaseGuideTextView.setText(getString(R.string.visitor_purchase_guide));

            for (int i = 0; i < GlobalVariable.gItemInfoList.size(); i++) {
                ItemInfo itemInfo = GlobalVariable.gItemInfoList.get(i);
                if (Integer.parseInt(itemInfo.itemId) == 536870914) {
                    int duration = (int) (itemInfo.duration / 24 / 60 / 60);
                    mPurchaseButton.setText(getString(R.string.favorite_purchase_price, duration, itemInfo.price));
                } else if (Integer.parseInt(itemInfo.itemId) == 536871170) {
                    int duration = (int) (itemInfo.duration / 24 / 60 / 60);
                    mPurchase30Button.setText(getString(R.string.favorite_purchase_price, duration, itemInfo.price));
                }
            }

            mSubscritionLayout.setVisibility(View.VISIBLE);
        } else if (mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
            String title = getString(R.string.chat_purchase_title, MaString.getHtmlBoldString(getResources().getString(R.string.common_chat), "f5586d"));
            mPurchaseTitleTextView.setText(Html.fromHtml(title));
            mPurchaseGuideTextView.setText(getString(R.string.chat_purchase_message));

            for (int i = 0; i < GlobalVariable.gItemInfoList.size(); i++) {
                ItemInfo itemInfo = GlobalVariable.gItemInfoList.get(i);
                if (Integer.parseInt(itemInfo.itemId) == 536870930) {
                    int duration = (int) (itemInfo.duration / 24 / 60 / 60);
                    mPurchaseButton.setText(getString(R.string.favorite_purchase_price, duration, itemInfo.price));
                } else if (Integer.parseInt(itemInfo.itemId) == 536870931) {
                    int duration = (int) (itemInfo.duration / 24 / 60 / 60);
                    mPurchase30Button.setText(getString(R.string.favorite_purchase_price, duration, itemInfo.price));
                }
            }
        }

        // All three buttons get the same listener here, replacing the login-only listener that
        // setSignOutView may have set earlier.
        mPurchaseButton.setOnClickListener(purchaseClickListener);
        mPurchase30Button.setOnClickListener(purchaseClickListener);
        mSubscriptionButton.setOnClickListener(purchaseClickListener);
    }

    /**
     * Fetches fresh bidding details for the item before any purchase. A failure is dropped
     * silently, so the button simply does nothing.
     */
    private void loadItemInfo(int itemId) {
        ItemApiManager.loadStoreItem(getContext(), itemId, new OnekmApiListener<ItemBiddingInfo>() {
            @Override
            public void onSuccess(ItemBiddingInfo itemInfo) {
                processFromItemInfo(itemId, itemInfo);
            }

            @Override
            public void onFailure(int statusCode, String message) {
            }
        });
    }

    /**
     * A server confirm message takes priority and is shown as-is. Without one, an unowned item
     * priced above 0 asks for confirmation with the price and the points left. Owned or free items
     * are bought at once. Cancelling either dialog ends the flow.
     */
    private void processFromItemInfo(final int itemId, final ItemBiddingInfo itemInfo) {
        if (itemInfo.confirm != null) {
            CommonUiControl.showCustomDialog(getActivity(), getString(R.string.app_name), itemInfo.confirm,
                    getString(R.string.common_ok),
                    getString(R.string.common_cancel),
                    new CustomDialog.ClickListener() {
                        @Override
                        public void onConfirmClick() {
                            buyItem(itemId, itemInfo);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });

        } else if (itemInfo.isPurchased == 0 && itemInfo.itemInfo.price > 0) {
            CommonUiControl.showCustomDialog(getActivity(), getString(R.string.app_name), getString(R.string.alert_item_store_buy_check, itemInfo.itemInfo.price, itemInfo.pointLeft),
                    getString(R.string.common_ok),
                    getString(R.string.common_cancel),
                    new CustomDialog.ClickListener() {
                        @Override
                        public void onConfirmClick() {
                            buyItem(itemId, itemInfo);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
        } else {
            buyItem(itemId, itemInfo);
        }
    }

    /**
     * A successful payment may carry an alert. The purchase still counts only once the user
     * confirms it; cancelling skips the analytics log and the list reload.
     */
    private void buyItem(final int itemId, ItemBiddingInfo itemInfo) {
        ItemApiManager.buyStoreItem(getContext(), itemId, itemInfo, new OnekmApiListener<PaymentInfo>() {
            @Override
            public void onSuccess(PaymentInfo paymentInfo) {

                if (paymentInfo.alert != null) {
                    CommonUiControl.showCustomDialog(getActivity(), getString(R.string.app_name), paymentInfo.alert,
                            getString(R.string.common_ok),
                            getString(R.string.common_cancel),
                            new CustomDialog.ClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    successBuyItem(itemId);
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            }
                    );
                } else {
                    successBuyItem(itemId);
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
            }
        });
    }

    /**
     * Logs the purchase under the item's name when one is known, then refreshes. The refresh
     * re-reads lensPurchased, so the purchase panel gives way to the list when the server reports
     * the purchase.
     */
    private void successBuyItem(int itemId) {
        String userId = ItemApiManager.getItemName(itemId);
        if (userId != null && userId.length() > 0) {
            AnalyticsManager.logEvent(getContext(), "Item", "Buy_item", userId, null);
        }

        loadSayList(true);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Item Buy Part End
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private enum VIEW_TYPE {
        ITEM, FOOTER;

        public int getValue() {
            int value = 0;
            switch (this) {
                case ITEM:
                    value = 1;
                    break;

                case FOOTER:
                    value = 2;
                    break;
            }
            return value;
        }
    }

    /**
     * Holds the fragment only through a WeakReference, so the handler kept in
     * MessageHandlerManager does not keep a destroyed fragment alive; once the fragment is
     * collected, messages are dropped.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<SayListFragment> mActivity;

        public MessageHandler(SayListFragment activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SayListFragment activity = mActivity.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }
}
