/*
 * Shows one category of user photos as a scrolling list that loads page by page from
 * PhotoApiManager into mPhotoList. A native ad adapter wraps the list adapter and places ads at
 * fixed and repeating slots. Broadcast messages reach the fragment through a weakly referenced
 * handler and trigger reloads or a scroll to the top. For the favorite-180, visitor and chat
 * categories, login and purchase state decide whether the list, an empty view or a purchase panel
 * is shown, and the purchase buttons run a look-up, confirm and buy flow that ends in a reload.
 * The today category uses a three-per-row grid and a page indicator that appears while the user
 * drags. The category must arrive through newInstance, and the handler must be registered before
 * the view is bound, as onCreateView does.
 */
package emotion.onekm.ui.photo;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.photo.PhotoApiManager;
import emotion.onekm.model.photo.PhotoInfo;
import emotion.onekm.model.store.ItemApiManager;
import emotion.onekm.model.store.ItemBiddingInfo;
import emotion.onekm.model.store.ItemInfo;
import emotion.onekm.model.store.PaymentInfo;
import emotion.onekm.ui.base.BaseFragment;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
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
import java.util.ArrayList;
import java.util.List;

import uk.me.lewisdeane.ldialogs.CustomDialog;

/**
 * A fragment for one photo category. Most of its state is read and written on the main thread by
 * lifecycle callbacks, API listeners, handler messages and scroll callbacks, all of which share
 * mPhotoList, mPage and mFirstUserId.
 */
public class PhotoListFragment extends BaseFragment {

    /**
     * Ad unit id used in three places: building the ad adapter, the ad SDK init request, and each
     * loadAds call. All three must stay in step.
     */
    private static final String PHOTO_LIST_MODE_AD_BANNER = "YOUR_ADX_AD_UNIT_ID";


    /**
     * Set only in onCreate from the "category" argument. Nearly every method calls equals on it,
     * so the fragment must be created through newInstance.
     */
    private String mCategory;
    private SuperRecyclerView mRecyclerView;
    private ScrollPageView mScrollPageView;

    private LinearLayout mEmptyLayout;
    private TextView mEmptyTextView;
    private Button mGoMarketButton;
    private TextView mDistanceTextView;

    private LinearLayout mFavoriteEmptyLayout;
    private TextView mFavoriteEmptyTextView;

    private TextView mMyAddressTextView;

    private RippleView mNearRippleView;

    /**
     * Registered with MessageHandlerManager in onCreateView and removed in onDestroy. Between
     * those two calls, broadcasts reach handleMessage below.
     */
    final Handler mMessageHandler = new MessageHandler(this);

    private String TAG = getClass().getSimpleName();

    private FrameLayout mPurchaseLayout = null;
    private LinearLayout mSubscritionLayout = null;
    private TextView mPurchaseTitleTextView = null;
    private TextView mPurchaseGuideTextView = null;
    private Button mPurchaseButton = null;
    private Button mPurchase30Button = null;
    private Button mSubscriptionButton = null;

    /**
     * Backing data for mAdapter. A new load clears it and each page's results are appended to it.
     * In the today category it is read three entries per row.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();

    /**
     * Next page to request. It starts at 1, a new load resets it to 1, and it rises only when a
     * page returns at least one photo, so an empty page is requested again on the next scroll.
     */
    private int mPage = 1;
    private View mView = null;

    private AdxRecyclerAdapter mAdAdapter;
    /**
     * Set only for the new category, to the userId of the first photo on the first page. It is
     * passed with every later page request and reset to "" on each new load.
     */
    private String mFirstUserId = "";


    private LoadingDialog mProgressDialog = null;

    /**
     * The category goes into the arguments bundle under "category", which Android keeps across
     * fragment re-creation. onCreate reads it from there.
     */
    public static PhotoListFragment newInstance(String category) {
        PhotoListFragment fragment = new PhotoListFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dispatches broadcast codes. Each case checks mCategory or the message payload so that only
     * the matching fragment instance reloads. Codes the switch does not list are ignored.
     */
    private void handleMessage(Message msg) {

        MaLog.d("FILTER", this.getClass().getSimpleName() + " handleMessage");
        switch (msg.what) {
            // Reloads only for the near, new, hot and chat categories. Other categories ignore
            // this code.
            case 10005:
                if (mCategory.equals(ConstantDefine.CATEGORY_NEAR) || mCategory.equals(ConstantDefine.CATEGORY_NEW) ||
                    mCategory.equals(ConstantDefine.CATEGORY_HOT) || mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
                    MaLog.d(TAG, "refreshPhotoList CHANGE_PHOTO_FILTER");
                    refreshPhotoList();
                }
                break;
            // The selected sub-tab, GlobalVariable.sSubFragmentIndex[0], reloads. Every other
            // instance calls removePhotoList, which empties only the favorite-180, visitor and
            // chat lists and leaves the others' data in place.
            case 10019:
                if (mCategory.equals(GlobalVariable.sSubFragmentIndex[0])) {
                    MaLog.d(TAG, "refreshPhotoList REFRESH_PHOTO_ITEM");
                    refreshPhotoList();
                }
                else {
                    removePhotoList();
                }
                break;
            // msg.obj must be a String naming a category. Only the instance whose mCategory equals
            // it reloads and scrolls to the top, and a null payload or category is skipped.
            case 10020:
                String message = (String) msg.obj;
                if ((message != null) && (mCategory != null) && (message.equals(mCategory))) {
                    MaLog.d(TAG, "refreshPhotoList REFRESH_PHOTO_CURRENT");
                    refreshPhotoList();
                    moveTop();
                }
                break;
            // Reloads only the today category.
            case 10018:
                if ((mCategory != null) && (mCategory.equals(ConstantDefine.CATEGORY_TODAY))) {
                    MaLog.d(TAG, "refreshPhotoList REFRESH_PHOTO_TODAY");
                    refreshPhotoList();
                }
                break;
            // Scrolls every registered instance to the top, with no category check.
            case 10025:
                moveTop();
                break;
        }
    }

    /**
     * Smooth-scrolls to adapter position 0 of the ad-wrapped adapter. The null check is needed
     * because the handler is registered in onCreateView, before onViewCreated assigns
     * mRecyclerView, so a message can arrive first.
     */
    private void moveTop() {

        if (mRecyclerView != null) {
            mRecyclerView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mCategory stays null, and the later equals calls depend on it
            // being set.
            mCategory = getArguments().getString("category");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // Registration happens here, before any view field is bound. For that reason moveTop
        // guards against null and refreshPhotoList wraps its body in try/catch.
        MessageHandlerManager.addHandler(mMessageHandler);
        view = inflater.inflate(R.layout.fragment_photo_list, container, false);
        return view;
    }

    /**
     * Binds the views, then wraps the list adapter in the ad adapter. It then wires the listeners
     * and empty view, which need the fields assigned above, and finally starts the first load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;

        mProgressDialog = new LoadingDialog(getActivity());

        mMyAddressTextView = (TextView) view.findViewById(R.id.myLocationTextView);
        mDistanceTextView = (TextView) view.findViewById(R.id.distanceTextView);
        mDistanceTextView.setTypeface(FontManager.getMedium(getActivity()));
        mNearRippleView = (RippleView) view.findViewById(R.id.nearLayout);

        mFavoriteEmptyLayout = (LinearLayout) view.findViewById(R.id.favoriteEmptyLayout);
        mFavoriteEmptyTextView = (TextView) view.findViewById(R.id.favoriteEmptyTextView);
        // Makes the favorite button label bold and colored inside the guide text. Newlines become
        // <br /> because Html.fromHtml ignores raw newlines. If the guide does not contain the
        // label, the layout's own text is left unchanged.
        String favoriteGuideMsg = getString(R.string.favorite_guide_title);
        String favoriteText = getString(R.string.profile_favorite_btn);
        String boldHtml = MaString.getHtmlBoldString(favoriteText, "d64558");
        if (favoriteGuideMsg.contains(favoriteText)) {
            favoriteGuideMsg = favoriteGuideMsg.replace(favoriteText, boldHtml);
            Spanned htmlMsg = Html.fromHtml(favoriteGuideMsg.replace("\n", "<br />"));
            mFavoriteEmptyTextView.setText(htmlMsg);
        }

        mEmptyLayout = (LinearLayout) view.findViewById(R.id.emptyLayout);
        mEmptyTextView = (TextView) view.findViewById(R.id.emptyTextView);
        mGoMarketButton = (Button) view.findViewById(R.id.goMarketButton);
        mScrollPageView = (ScrollPageView) view.findViewById(R.id.scrollPageView);
        mPurchaseLayout = (FrameLayout) view.findViewById(R.id.purchaseLayout);
        mSubscritionLayout = (LinearLayout) view.findViewById(R.id.subscritionLayout);
        mPurchaseTitleTextView = (TextView) view.findViewById(R.id.purchaseTextView);
        mPurchaseGuideTextView = (TextView) view.findViewById(R.id.purchaseGuideTextView);
        mPurchaseButton = (Button) view.findViewById(R.id.purchaseButton);
        mPurchase30Button = (Button) view.findViewById(R.id.purchase30Button);
        mSubscriptionButton = (Button) view.findViewById(R.id.subscriptionButton);


        mRecyclerView = (SuperRecyclerView)view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // mScrollListener drives paging in the list categories and the page indicator in the today
        // category.
        mRecyclerView.setOnScrollListener(mScrollListener);

        // Asks the ad adapter for an ad at position 4, then at a repeating interval of 7.
        final NativeAdPosition.ClientPosition clientPosition = new NativeAdPosition.ClientPosition();

        clientPosition.addFixedPosition(4);
        clientPosition.enableRepeatingPositions(7);

        // mAdapter is a field initializer, so it already exists when this runs. The ad adapter
        // wraps it, which means recycler positions and counts from here on include ad slots.
        mAdAdapter = AdxNativeAdFactory.getAdxRecyclerAdapter(
                getActivity(),
                mAdapter,
                PHOTO_LIST_MODE_AD_BANNER,
                clientPosition
        );

        mAdAdapter.setContentChangeStrategy(AdxRecyclerAdapter.ContentChangeStrategy.MOVE_ALL_ADS_WITH_CONTENT);

        // The recycler sees only the ad adapter. Content changes are still signalled through
        // mAdapter.notifyDataSetChanged.
        mRecyclerView.setAdapter(mAdAdapter);

        // Pull-to-refresh reloads only when PhotoApiManager.isPurchasedItem returns true for this
        // category. Otherwise the gesture starts no load.
        mRecyclerView.setRefreshListener(() -> {
            if (PhotoApiManager.isPurchasedItem(mCategory)) {
                MaLog.d(TAG, "refreshPhotoList setRefreshListener");
                refreshPhotoList();
            }
        });

        initEventListener();
        setEmptyView();

        // Thumbnail sizes are scaled from a 1080px-wide reference layout
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Integer math truncates. On a 720px-wide screen, 720*201/1080 gives 134, the middle width
        // gives 100 and the small width gives 40.
        int bigThumbWidth = point.x * 201 / 1080;
        int middleThumbWidth = point.x * 150 / 1080;
        int smallThumbWidth = point.x * 60 / 1080;
        // The right side is computed in int before it is widened to float. A 1000px screen gives
        // 36000/1080 = 33, stored as 33.0, not 33.33.
        float textSize = point.x * 36 / 1080;
        mScrollPageView.setThumbSize(bigThumbWidth, middleThumbWidth, smallThumbWidth, textSize);

        MaLog.d(TAG, "refreshPhotoList onViewCreated");
        // First load. It only fetches if this category is the selected sub-tab or a sign-out panel
        // applies, as refreshPhotoList decides.
        refreshPhotoList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page indicator starts hidden on each resume. It is shown only while the today list
        // is being dragged.
        mScrollPageView.setVisibility(View.GONE);

        // Re-reads the saved distance and location settings each time the fragment returns to the
        // foreground, for example after the filter screen opened from mNearRippleView closes.
        updateDistanceInfo();
        updateLocationAddress();
    }

    @Override
    public void onDestroy() {

        // The handler is removed first so that no broadcast reaches the fragment while the ad
        // adapter and dialog are torn down.
        MessageHandlerManager.removeHandler(mMessageHandler);

        if (mAdAdapter != null) {
            // Nulling the field makes the later mAdAdapter != null check in loadPhotoList skip ad
            // loading if a response arrives afterwards.
            mAdAdapter.destroy();
            mAdAdapter = null;
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        if(mScrollPageView != null){
            mScrollPageView.release();
        }

        super.onDestroy();
    }

    /**
     * With no saved preferred coordinates, the address comes from GPSManager's own location
     * look-up; otherwise the saved latitude and longitude are resolved. Each result callback has
     * its own try/catch because it runs later, outside the outer try.
     */
    private void updateLocationAddress() {
        try {
            AppInfo appInfo = SharedPreferenceManager.loadAppInfo(getActivity());
            if (appInfo.searchPreferredLocationLat == null || appInfo.searchPreferredLocationLng == null) {
                GPSManager.getMyAddress(getActivity(), address -> {
                    try {
                        mMyAddressTextView.setText(address);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                GPSManager.getMyAddress(getActivity(),appInfo.searchPreferredLocationLat, appInfo.searchPreferredLocationLng,  address -> {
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
     * Chooses between the sign-out panel and a fresh load. Any exception, including one from a
     * view not yet bound, is caught and printed, so a refresh can end silently with nothing
     * changed.
     */
    private void refreshPhotoList() {
        try {
            // The favorite-180, visitor and chat categories need a login. Logged-out users get the
            // purchase panel reworded by setSignOutView, and no request is sent.
            if ((mCategory.equals(ConstantDefine.CATEGORY_FAV180) ||
                    mCategory.equals(ConstantDefine.CATEGORY_VISITOR) ||
                    mCategory.equals(ConstantDefine.CATEGORY_CHAT))) {
                if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin == false) {
                    mEmptyLayout.setVisibility(View.GONE);
                    setSignOutView();
                    return;
                }
            }

            MaLog.d(TAG, "refreshPhotoList mCategory = ", mCategory, " GlobalVariable.sSubFragmentIndex = ", GlobalVariable.sSubFragmentIndex[0]);
            // Only the fragment whose category is the selected sub-tab loads. Other instances keep
            // their current list until a later message or refresh finds them selected.
            if (mCategory.equals(GlobalVariable.sSubFragmentIndex[0])) {
                // Sets the favorite empty layout from the login state. loadPhotoList then hides
                // it, and its onSuccess shows it again only when the list comes back empty.
                if (mCategory.equals(ConstantDefine.CATEGORY_FAVORITE)) {
                    if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin == false) {
                        mFavoriteEmptyLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        mFavoriteEmptyLayout.setVisibility(View.GONE);
                    }
                }
                loadPhotoList(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties only the favorite-180, visitor and chat lists. For the other categories a new load
     * keeps the old rows on screen until onSuccess clears mPhotoList and appends the new page.
     */
    private void removePhotoList() {
        if (mCategory.equals(ConstantDefine.CATEGORY_FAV180) ||
            mCategory.equals(ConstantDefine.CATEGORY_VISITOR) ||
            mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
            if (mPhotoList != null) {
                mPhotoList.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * bNewLoad true restarts from page 1 with a cleared first-user id; false requests the next
     * page. All three panels are hidden up front, and onSuccess decides which one to show again.
     */
    private void loadPhotoList(final boolean bNewLoad) {
        if (mProgressDialog != null) {
            // The progress dialog is shown only while the host activity is alive and not
            // finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                mProgressDialog.show();
            }
        }

        mEmptyLayout.setVisibility(View.GONE);
        mFavoriteEmptyLayout.setVisibility(View.GONE);
        mPurchaseLayout.setVisibility(View.GONE);

        if (bNewLoad == true) {
            mFirstUserId = "";
            mPage = 1;
            removePhotoList();
        }

        MaLog.d(TAG, "loadPhotoList mCategory = ", mCategory, " mPage = ", Integer.toString(mPage), " mFirstUserId = ", mFirstUserId);
        // The request sends the category, the page counter and the first-user id. Both success and
        // failure dismiss the progress dialog before doing anything else.
        PhotoApiManager.loadPhotoList(getActivity(), mCategory, mPage, mFirstUserId, new OnekmApiListener<ArrayList<PhotoInfo>>() {
            @Override
            public void onSuccess(ArrayList<PhotoInfo> pPhotoList) {

                if (mProgressDialog != null) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
                // Example: a new load requests page 1 and gets 20 photos, so mPage becomes 2. The
                // next scroll requests page 2, and if that page is empty mPage stays 2.
                if (pPhotoList.size() > 0) {
                    mPage++;
                }

                // Panel choices, list replacement, ad loading and the first-user id are handled
                // only on a new load. Paging calls skip straight to the append below.
                if (bNewLoad) {
                    if (mCategory.equals(ConstantDefine.CATEGORY_FAV180) ||
                            mCategory.equals(ConstantDefine.CATEGORY_VISITOR) ||
                            mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
                        // With the item purchased, an empty result shows the empty layout. Without
                        // it, the purchase panel replaces the list whatever the result size.
                        if (PhotoApiManager.isPurchasedItem(mCategory) == true) {
                            mPurchaseLayout.setVisibility(View.GONE);
                            if (pPhotoList.size() == 0) {
                                mEmptyLayout.setVisibility(View.VISIBLE);
                            }
                            else {
                                mEmptyLayout.setVisibility(View.GONE);
                            }
                        }
                        else {
                            mEmptyLayout.setVisibility(View.GONE);
                            setPurchaseView();
                            mPurchaseLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    // Clearing here, and not before the request, keeps the previous rows visible
                    // while a new load for the non-paid categories is in flight.
                    mPhotoList.clear();
                    // Ads load only for the near, new, hot and favorite categories, and only for
                    // users not flagged ad-free. The ad SDK is initialised first, and its callback
                    // then loads ads into the adapter.
                    if (mCategory.equals(ConstantDefine.CATEGORY_NEAR) || mCategory.equals(ConstantDefine.CATEGORY_NEW) ||
                        mCategory.equals(ConstantDefine.CATEGORY_HOT) || mCategory.equals(ConstantDefine.CATEGORY_FAVORITE)) {

                        if (mAdAdapter != null)
                            if (SharedPreferenceManager.loadLoginInfo(getContext()).isAdFreeUser == false) {
                                ADxUtil.requestADxInit(getActivity(), PHOTO_LIST_MODE_AD_BANNER, new ADxUtil.ADxInitListener() {
                                    @Override
                                    public void onResult() {
                                        try {
                                            mAdAdapter.loadAds(PHOTO_LIST_MODE_AD_BANNER);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                    }
                    // Records the first user of the fresh first page, and only in the new
                    // category. Later page requests for this category carry it until the next new
                    // load.
                    if (mCategory.equals(ConstantDefine.CATEGORY_NEW) && pPhotoList.size() > 0) {
                        PhotoInfo latestPhotoInfo = pPhotoList.get(0);
                        mFirstUserId = latestPhotoInfo.userId;
                        MaLog.d(TAG, "first user id = ", mFirstUserId);
                    }
                }
                // Appends, so a paging call adds to the end of the list. A new load has already
                // cleared it above.
                mPhotoList.addAll(pPhotoList);
                mAdapter.notifyDataSetChanged();

                if (mCategory.equals(ConstantDefine.CATEGORY_TODAY)) {
                    // The page indicator gets the photo count, not the row count. For example, 7
                    // photos give 7 pages even though there are 3 rows.
                    resetScrollPage(mPhotoList.size());
                }

                // The favorite empty layout appears only when the whole accumulated list is empty
                // after this response.
                if (mCategory.equals(ConstantDefine.CATEGORY_FAVORITE)) {
                    if (mPhotoList.size() == 0) {
                        mFavoriteEmptyLayout.setVisibility(View.VISIBLE);
                    }
                }

                // The address label is refreshed after every successful page, including paging
                // calls.
                updateLocationAddress();
                MaLog.d(TAG, "load list size = ", Integer.toString(pPhotoList.size()), " total photo list = ", Integer.toString(mPhotoList.size()));
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                MaLog.e(TAG, "onFailure errorCode = ", Integer.toString(errorCode));

                if (mProgressDialog != null) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * The distance row is shown only for logged-in users in the near, new, hot and chat
     * categories. It is hidden in every other case.
     */
    private void updateDistanceInfo() {
        if (mCategory.equals(ConstantDefine.CATEGORY_NEAR) || mCategory.equals(ConstantDefine.CATEGORY_NEW) ||
            mCategory.equals(ConstantDefine.CATEGORY_HOT) || mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
            if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin) {
                mNearRippleView.setVisibility(View.VISIBLE);
                AppInfo appInfo = SharedPreferenceManager.loadAppInfo(getActivity());

                String distanceInfo = "";
                // Both bounds at 0 show the "any" string. Otherwise the label is "min-max km", so
                // a minimum of 1 and a maximum of 10 show "1-10 km". The text is underlined
                // through HTML.
                if ((appInfo.searchDistanceMin == 0) && (appInfo.searchDistance == 0)) {
                    distanceInfo = getString(R.string.profile_looking_any);
                }
                else {
                    distanceInfo = appInfo.searchDistanceMin + "-" + appInfo.searchDistance + " km";
                }
                mDistanceTextView.setText(Html.fromHtml(MaString.getHtmlStringUnderLine(distanceInfo, "ccffffff")));
            }
            else {
                mNearRippleView.setVisibility(View.GONE);
            }
        }
        else {
            mNearRippleView.setVisibility(View.GONE);
        }
    }

    /**
     * A total of 0 is ignored, so an empty today response leaves the indicator's previous page
     * count in place.
     */
    private void resetScrollPage(int total) {

        if (total == 0) {
            return;
        }

        mScrollPageView.setTotalPage(total);
    }

    /**
     * Fills the empty layout for the favorite-180 and visitor categories. In the chat category the
     * image, text and button are made INVISIBLE, which keeps their space, and the message stays
     * "". getView() is valid because this runs from onViewCreated.
     */
    private void setEmptyView() {
        String emptyGuideMessage = "";
        View emptyImageImageView = getView().findViewById(R.id.emptyImageView);
        emptyImageImageView.setVisibility(View.VISIBLE);
        mEmptyTextView.setVisibility(View.VISIBLE);
        mGoMarketButton.setVisibility(View.VISIBLE);
        if (mCategory.equals(ConstantDefine.CATEGORY_FAV180)) {
            emptyGuideMessage = getString(R.string.photo_no_favorite_guide);
        }
        else if (mCategory.equals(ConstantDefine.CATEGORY_VISITOR)) {
            emptyGuideMessage = getString(R.string.visitor_item_sell);
        }
        else if (mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
            emptyImageImageView.setVisibility(View.INVISIBLE);
            mEmptyTextView.setVisibility(View.INVISIBLE);
            mGoMarketButton.setVisibility(View.INVISIBLE);
        }

        mEmptyTextView.setText(emptyGuideMessage);
        // The login state is checked at click time. A logged-out user gets the login dialog and no
        // screen is opened.
        mGoMarketButton.setOnClickListener(onClickListener -> {
            if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin) {
                Intent intent = new Intent(getActivity(), ItemStoreDetailActivity.class);
                intent.putExtra("prefix_name", "Photo");
                // The favorite-180 category opens the store list and returns early, so the detail
                // intent built above is never started for it.
                if (mCategory.equals(ConstantDefine.CATEGORY_FAV180)) {
                    startActivity(new Intent(getActivity(), ItemStoreActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    return;
                }
                else if (mCategory.equals(ConstantDefine.CATEGORY_VISITOR)) {
                    // String.format with %d writes the number as a plain decimal string, which is
                    // how the detail screen receives item_id here.
                    intent.putExtra("item_id", String.format("%d", 536870914));
                }
                else if (mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
                    intent.putExtra("item_id", String.format("%d", 536871171));
                }
                // Categories not matched above start the detail screen with only prefix_name set.
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            } else {
                CommonUiControl.showLoginDialog(getActivity());
            }
        });
    }

    /**
     * Reuses the purchase panel to ask logged-out users to sign in. The subscription area and
     * second button are hidden, and the main button opens the login dialog instead of buying.
     */
    private void setSignOutView() {
        View.OnClickListener onClickListener = view -> {
            CommonUiControl.showLoginDialog(getActivity());
        };
        mPurchaseLayout.setVisibility(View.VISIBLE);
        mSubscritionLayout.setVisibility(View.GONE);
        mPurchase30Button.setVisibility(View.GONE);
        String guideTitle = "";
        String purchaseGuide = "";
        if (mCategory.equals(ConstantDefine.CATEGORY_FAV180)) {
            String favorite =  MaString.getHtmlBoldString(getResources().getString(R.string.profile_favorite_btn), "f5586d");
            // The bold HTML label is passed as a format argument, and the filled string is then
            // rendered by Html.fromHtml so that the markup takes effect.
            guideTitle = getString(R.string.favorite_purchase_title, favorite);
            mPurchaseTitleTextView.setText(Html.fromHtml(guideTitle));
            purchaseGuide = getString(R.string.favorite_purchase_guide);
            mPurchaseGuideTextView.setText(purchaseGuide);
        }
        else if (mCategory.equals(ConstantDefine.CATEGORY_VISITOR)) {
            String visit =  MaString.getHtmlBoldString(getResources().getString(R.string.common_visit), "f5586d");
            guideTitle = getString(R.string.visitor_purchase_title, visit);
            mPurchaseTitleTextView.setText(Html.fromHtml(guideTitle));

            purchaseGuide = getString(R.string.visitor_purchase_guide);
            mPurchaseGuideTextView.setText(purchaseGuide);
        }
        else if (mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
            String chat =  MaString.getHtmlBoldString(getResources().getString(R.string.common_chat), "f5586d");
            guideTitle = getString(R.string.chat_purchase_title, chat);
            mPurchaseTitleTextView.setText(Html.fromHtml(guideTitle));

            purchaseGuide = getString(R.string.chat_purchase_message);
            mPurchaseGuideTextView.setText(purchaseGuide);
        }

        // Replaces any price text an earlier setPurchaseView left on this button.
        mPurchaseButton.setText((getString(R.string.button_go_to_market)));
        mPurchaseButton.setOnClickListener(onClickListener);
    }

    /**
     * Fills the purchase panel from GlobalVariable.gItemInfoList and attaches one shared click
     * listener to all three buttons. The listener tells them apart by view identity and checks
     * login again at click time.
     */
    private void setPurchaseView() {
        View.OnClickListener onClickListener = view -> {
            if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin) {
                if (mCategory.equals(ConstantDefine.CATEGORY_FAV180)) {
                    if (view == mPurchaseButton) {
                        // In the favorite-180 category, an empty list sends the user to the store
                        // list; otherwise the fixed item is fetched and bought through
                        // loadItemInfo.
                        if (mPhotoList.size() == 0) {
                            startActivity(new Intent(getActivity(), ItemStoreActivity.class));
                        }
                        else {
                            loadItemInfo(536870913);
                        }
                    }
                }
                else if (mCategory.equals(ConstantDefine.CATEGORY_VISITOR)) {
                    // In the visitor category, the main and 30 buttons fetch different items and
                    // the subscription button opens the store list.
                    if (view == mPurchaseButton) {
                        loadItemInfo(536870914);
                    }
                    else if (view == mPurchase30Button) {
                        loadItemInfo(536871170);
                    }
                    else if (view == mSubscriptionButton) {
                        startActivity(new Intent(getActivity(), ItemStoreActivity.class));
                    }
                }
                else if (mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
                    if (view == mPurchaseButton) {
                        loadItemInfo(536870930);
                    }
                    else if (view == mPurchase30Button) {
                        loadItemInfo(536870931);
                    }
                }
            } else {
                CommonUiControl.showLoginDialog(getActivity());
            }
        };

        String guideTitle = "";
        String purchaseGuide = "";
        try {
            mPurchaseLayout.setVisibility(View.VISIBLE);
            mSubscritionLayout.setVisibility(View.GONE);
            if (mCategory.equals(ConstantDefine.CATEGORY_FAV180)) {
                String favorite =  MaString.getHtmlBoldString(getResources().getString(R.string.profile_favorite_btn), "f5586d");
                guideTitle = getString(R.string.favorite_purchase_title, favorite);
                mPurchaseTitleTextView.setText(Html.fromHtml(guideTitle));

                // Finds the first store item whose id parses to the expected number. If none
                // matches, the button keeps whatever text it already had.
                ItemInfo favoriteItemInfo = null;
                int itemSize = GlobalVariable.gItemInfoList.size();
                for (int i = 0; i < itemSize; i++) {
                    ItemInfo info = GlobalVariable.gItemInfoList.get(i);
                    if (Integer.parseInt(info.itemId) == 536870913) {
                        favoriteItemInfo = info;
                        break;
                    }
                }

                if (favoriteItemInfo != null) {
                    // duration is divided by 86400 (24*60*60) with int truncation. 2592000 gives
                    // 30, and 172799 gives 1.
                    int day = (int)(favoriteItemInfo.duration / 24 / 60 / 60);
                    mPurchaseButton.setText(getString(R.string.favorite_purchase_price, day, favoriteItemInfo.price));
                }
                purchaseGuide = getContext().getResources().getString(R.string.favorite_purchase_guide);
                mPurchaseGuideTextView.setText(purchaseGuide);
                // Favorite-180 offers a single option, so the 30 button is hidden and the
                // subscription layout stays hidden from the line above.
                mPurchase30Button.setVisibility(View.GONE);
            }
            else if (mCategory.equals(ConstantDefine.CATEGORY_VISITOR)) {
                String visit =  MaString.getHtmlBoldString(getResources().getString(R.string.common_visit), "f5586d");
                guideTitle = getResources().getString(R.string.visitor_purchase_title, visit);
                mPurchaseTitleTextView.setText(Html.fromHtml(guideTitle));

                purchaseGuide = getResources().getString(R.string.visitor_purchase_guide);
                mPurchaseGuideTextView.setText(purchaseGuide);

                ItemInfo visitorItemInfo = null;
                ItemInfo visitorItemInfo30 = null;
                int itemSize = GlobalVariable.gItemInfoList.size();
                // This loop has no break and runs over the whole list. If an id appears twice, the
                // last match wins for both buttons.
                for (int i = 0; i < itemSize; i++) {
                    ItemInfo info = GlobalVariable.gItemInfoList.get(i);
                    if (Integer.parseInt(info.itemId) == 536870914) {
                        visitorItemInfo = info;
                    }
                    else if (Integer.parseInt(info.itemId) == 536871170) {
                        visitorItemInfo30 = info;
                    }
                }

                if (visitorItemInfo != null) {
                    int day = (int)(visitorItemInfo.duration / 24 / 60 / 60);
                    mPurchaseButton.setText(getResources().getString(R.string.favorite_purchase_price, day, visitorItemInfo.price));
                }
                if (visitorItemInfo30 != null) {
                    int day = (int)(visitorItemInfo30.duration / 24 / 60 / 60);
                    mPurchase30Button.setText(getResources().getString(R.string.favorite_purchase_price, day, visitorItemInfo30.price));
                }

                // Only the visitor category shows the subscription layout.
                mSubscritionLayout.setVisibility(View.VISIBLE);
            }
            else if (mCategory.equals(ConstantDefine.CATEGORY_CHAT)) {
                String chat =  MaString.getHtmlBoldString(getResources().getString(R.string.common_chat), "f5586d");
                guideTitle = getResources().getString(R.string.chat_purchase_title, chat);
                mPurchaseTitleTextView.setText(Html.fromHtml(guideTitle));

                purchaseGuide = getResources().getString(R.string.chat_purchase_message);
                mPurchaseGuideTextView.setText(purchaseGuide);

                ItemInfo chatItemInfo = null;
                ItemInfo chatItemInfo30 = null;
                int itemSize = GlobalVariable.gItemInfoList.size();
                // The same last-match-wins scan as the visitor case, here for the two chat items.
                for (int i = 0; i < itemSize; i++) {
                    ItemInfo info = GlobalVariable.gItemInfoList.get(i);
                    if (Integer.parseInt(info.itemId) == 536870930) {
                        chatItemInfo = info;
                    }
                    else if (Integer.parseInt(info.itemId) == 536870931) {
                        chatItemInfo30 = info;
                    }
                }

                if (chatItemInfo != null) {
                    int day = (int)(chatItemInfo.duration / 24 / 60 / 60);
                    mPurchaseButton.setText(getResources().getString(R.string.favorite_purchase_price, day, chatItemInfo.price));
                }
                if (chatItemInfo30 != null) {
                    int day = (int)(chatItemInfo30.duration / 24 / 60 / 60);
                    mPurchase30Button.setText(getResources().getString(R.string.favorite_purchase_price, day, chatItemInfo30.price));
                }
            }
            // All three buttons get the listener in every category. Buttons a category does not
            // handle simply do nothing when tapped.
            mPurchaseButton.setOnClickListener(onClickListener);
            mPurchase30Button.setOnClickListener(onClickListener);
            mSubscriptionButton.setOnClickListener(onClickListener);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initEventListener() {
        // The ripple listener fires after the ripple animation ends. Only mNearRippleView uses it,
        // opening the filter screen with the photo filter type and this category as the sub-tab.
        RippleView.OnRippleCompleteListener rippleCompleteListener = v -> { if (v == mNearRippleView) {
                if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin) {
                    Intent intent = new Intent(getActivity(), UserFilterActivity.class);
                    intent.putExtra("filter_type", "photo");
                    intent.putExtra("sub_tab", mCategory);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_up_info, R.anim.no_change);
                } else {
                    CommonUiControl.showLoginDialog(getActivity());
                }
            }
        };
        mNearRippleView.setOnRippleCompleteListener(rippleCompleteListener);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Public accessor so that callers outside the fragment can tell which category this instance
     * shows.
     */
    public String getCategory() {
        return mCategory;
    }

    /**
     * Fetches the current bidding info for one store item and passes it on to processFromItemInfo.
     * On failure nothing is shown and nothing changes.
     */
    private void loadItemInfo(final int itemId) {
       ItemApiManager.loadStoreItem(getContext(), itemId, new OnekmApiListener<ItemBiddingInfo>() {
            @Override
            public void onSuccess(ItemBiddingInfo itemBiddingInfo) {
                processFromItemInfo(itemId, itemBiddingInfo);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * The list adapter that the ad adapter wraps. It works with two row shapes: in the today
     * category one row holds three photos, and in every other category one row holds one user with
     * up to four photos. The positions it receives index mPhotoList directly or, in the today
     * category, index rows of three.
     */
    private class RecyclerAdapter extends HeaderRecyclerViewAdapter {

        /**
         * Holds one user per row: four tappable photo cells, name, distance, last-seen time or
         * online marker, and a VIP marker.
         */
        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            private RippleView mFirstPhotoRippleView;
            private RippleView mSecondPhotoRippleView;
            private RippleView mThirdPhotoRippleView;
            private RippleView mFourthPhotoRippleView;

            private ImageView mFirstImageView;
            private ImageView mSecondImageView;
            private ImageView mThirdImageView;
            private ImageView mFourthImageView;

            private View mInfoLayout;
            private TextView mNameTextView;
            private TextView mNearTextView;
            private TextView mHourTextView;
            private ImageView mOnlineImageView;
            private TextView mOnlineTextView;

            private LinearLayout mPhotosLayout;
            private View mVipIconView;

            public PhotoViewHolder(View itemView) {
                super(itemView);

                mFirstPhotoRippleView = (RippleView)itemView.findViewById(R.id.firstPhotoRippleView);
                mSecondPhotoRippleView = (RippleView)itemView.findViewById(R.id.secondPhotoRippleView);
                mThirdPhotoRippleView = (RippleView)itemView.findViewById(R.id.thirdPhotoRippleView);
                mFourthPhotoRippleView = (RippleView)itemView.findViewById(R.id.fourthPhotoRippleView);

                mFirstImageView = (ImageView)itemView.findViewById(R.id.firstPhotoImageView);
                mSecondImageView = (ImageView)itemView.findViewById(R.id.secondPhotoImageView);
                mThirdImageView = (ImageView)itemView.findViewById(R.id.thirdPhotoImageView);
                mFourthImageView = (ImageView)itemView.findViewById(R.id.fourthPhotoImageView);

                mInfoLayout = (View)itemView.findViewById(R.id.infoLayout);
                mNameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
                mNearTextView = (TextView) itemView.findViewById(R.id.nearTextView);
                mHourTextView = (TextView) itemView.findViewById(R.id.hourTextView);
                mOnlineImageView = (ImageView) itemView.findViewById(R.id.onlineImageView);
                mOnlineTextView = (TextView) itemView.findViewById(R.id.onlineTextView);

                mNameTextView.setTypeface(FontManager.getRegular(getActivity()));
                mNearTextView.setTypeface(FontManager.getRegular(getActivity()));
                mHourTextView.setTypeface(FontManager.getRegular(getActivity()));
                mOnlineTextView.setTypeface(FontManager.getRegular(getActivity()));

                mPhotosLayout = (LinearLayout) itemView.findViewById(R.id.photos_layout);
                mVipIconView = (View) itemView.findViewById(R.id.vip_icon_view);

            }
        }

        /**
         * Holds one today row: three user cells, each with one photo, a distance, a time and an
         * online icon. The ripple and image views are public so that bindPhotoTodayView can pass
         * them on.
         */
        public class PhotoTodayViewHolder extends RecyclerView.ViewHolder {
            public RippleView mFirstPhotoRippleView;
            public RippleView mSecondPhotoRippleView;
            public RippleView mThirdPhotoRippleView;

            public ImageView mFirstImageView;
            public ImageView mSecondImageView;
            public ImageView mThirdImageView;

            private TextView mFirstDistanceTextView;
            private TextView mSecondDistanceTextView;
            private TextView mThirdDistanceTextView;

            private TextView mFirstTimeTextView;
            private TextView mSecondTimeTextView;
            private TextView mThirdTimeTextView;

            private ImageView mFirstOnlineImageView;
            private ImageView mSecondOnlineImageView;
            private ImageView mThirdOnlineImageView;

            public PhotoTodayViewHolder(View itemView) {
                super(itemView);

                mFirstPhotoRippleView = (RippleView)itemView.findViewById(R.id.firstPhotoRippleView);
                mSecondPhotoRippleView = (RippleView)itemView.findViewById(R.id.secondPhotoRippleView);
                mThirdPhotoRippleView = (RippleView)itemView.findViewById(R.id.thirdPhotoRippleView);

                mFirstImageView = (ImageView)itemView.findViewById(R.id.firstPhotoImageView);
                mSecondImageView = (ImageView)itemView.findViewById(R.id.secondPhotoImageView);
                mThirdImageView = (ImageView)itemView.findViewById(R.id.thirdPhotoImageView);

                mFirstDistanceTextView = (TextView) itemView.findViewById(R.id.firstDistanceTextView);
                mSecondDistanceTextView = (TextView) itemView.findViewById(R.id.secondDistanceTextView);
                mThirdDistanceTextView = (TextView) itemView.findViewById(R.id.thirdDistanceTextView);

                mFirstTimeTextView = (TextView) itemView.findViewById(R.id.firstTimeTextView);
                mSecondTimeTextView = (TextView) itemView.findViewById(R.id.secondTimeTextView);
                mThirdTimeTextView = (TextView) itemView.findViewById(R.id.thirdTimeTextView);

                mFirstOnlineImageView = (ImageView) itemView.findViewById(R.id.firstOnlineImageView);
                mSecondOnlineImageView = (ImageView) itemView.findViewById(R.id.secondOnlineImageView);
                mThirdOnlineImageView = (ImageView) itemView.findViewById(R.id.thirdOnlineImageView);

                mFirstDistanceTextView.setTypeface(FontManager.getRegular(getActivity()));
                mSecondDistanceTextView.setTypeface(FontManager.getRegular(getActivity()));
                mThirdDistanceTextView.setTypeface(FontManager.getRegular(getActivity()));

                mFirstTimeTextView.setTypeface(FontManager.getRegular(getActivity()));
                mSecondTimeTextView.setTypeface(FontManager.getRegular(getActivity()));
                mThirdTimeTextView.setTypeface(FontManager.getRegular(getActivity()));
            }
        }

        /**
         * The header holds no data. Its layout alone is chosen in onCreateHeaderViewHolder.
         */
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
        public int getBasicItemCount() {

            // The today list shows three photos per row
            int photoCount = mPhotoList.size();
            // Row count is the ceiling of photos over three. The code divides and adds one for any
            // remainder.
            if (mCategory.equals(ConstantDefine.CATEGORY_TODAY)) {
                // Example: 7 photos give 7/3 = 2 rows, and the remainder of 1 adds a third, partly
                // filled row.
                photoCount = mPhotoList.size() / 3;
                if (mPhotoList.size() % 3 != 0)
                    photoCount++;
            }

            return photoCount;
        }

        @Override
        public int getBasicItemType(int position) {
            // A single content type is used. The today or list layout is chosen by category, not
            // by position.
            return 0;
        }

        @Override
        public boolean useHeader() {
            // Every category gets a header, and its layout varies with the category.
            return true;
        }

        @Override
        public boolean useFooter() {
            // No footer is used, so onCreateFooterViewHolder and onBindFooterView are not reached.
            return false;
        }

        /**
         * The login state is read at inflation time. Logged-in users in the near, new, hot and
         * chat categories get the full header, today gets the no-margin header, and everything
         * else gets the margin header.
         */
        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            View headerLayout = null;
            LayoutInflater inflater;
            if (SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin &&
                (mCategory.equals(ConstantDefine.CATEGORY_NEAR) || mCategory.equals(ConstantDefine.CATEGORY_NEW) ||
                 mCategory.equals(ConstantDefine.CATEGORY_HOT) || mCategory.equals(ConstantDefine.CATEGORY_CHAT))) {

                inflater = LayoutInflater.from(parent.getContext());
                headerLayout = inflater.inflate(R.layout.header_photo_list, parent, false);
                return new HeaderViewHolder(headerLayout);
            }
            else if (mCategory.equals(ConstantDefine.CATEGORY_TODAY)) {
                inflater = LayoutInflater.from(parent.getContext());
                headerLayout = inflater.inflate(R.layout.header_photo_no_margin, parent, false);
                return new HeaderViewHolder(headerLayout);
            }

            inflater = LayoutInflater.from(parent.getContext());
            headerLayout = inflater.inflate(R.layout.header_photo_margin, parent, false);
            return new HeaderViewHolder(headerLayout);
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            View view = new View(getContext());
            // A zero-height placeholder, so a footer would take no space.
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));

            return new FooterViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
            if (mCategory.equals(ConstantDefine.CATEGORY_TODAY)) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.item_photo_today, parent, false);
                return new PhotoTodayViewHolder(view);
            }
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_photo_list, parent, false);
            return new PhotoViewHolder(view);
        }

        /**
         * Binds one cell of a today row. The userId goes into the ripple tag that
         * mRippleCompleteListener reads, and only the first photo in photoList is loaded.
         */
        private void bindPhotoTodaySubView(int position, RippleView photoRippleView, ImageView photoImageView, TextView distanceTextView, TextView timeTextView, ImageView onlineImageView) {
            PhotoInfo photoInfo = mPhotoList.get(position);
            if (photoInfo  == null) {
                return;
            }
            photoRippleView.setTag(photoInfo.userId);
            photoRippleView.setOnRippleCompleteListener(mRippleCompleteListener);
            if (photoInfo.photoList.length > 0) {
                Glide.with(getActivity()).load(photoInfo.photoList[0]).into(photoImageView);
            }


            // A null distance shows as empty text. Strings containing "km" get the basic color,
            // and all others, including null, get the close color.
            String distanceInfo = (photoInfo.distance == null) ? "" : photoInfo.distance;
            distanceTextView.setText(distanceInfo);
            if (photoInfo.distance != null && photoInfo.distance.contains("km")) {
                distanceTextView.setTextColor(getResources().getColor(R.color.photo_distance_basic));
            }
            else {
                distanceTextView.setTextColor(getResources().getColor(R.color.photo_distance_close));
            }
            // userOnoff 1 shows the online icon and hides the time. Any other value shows the time
            // text, which is left as it was when time is null.
            if (photoInfo.userOnoff == 1) {
                timeTextView.setVisibility(View.GONE);
                onlineImageView.setVisibility(View.VISIBLE);
            } else {
                timeTextView.setVisibility(View.VISIBLE);
                onlineImageView.setVisibility(View.GONE);
                if (photoInfo.time != null) {
                    timeTextView.setText(DateTimeUtils.getComparisonTime(photoInfo.time , 0));
                }
            }
        }

        /**
         * Maps row r to photos 3r, 3r+1 and 3r+2. With 7 photos, row 2 covers indices 6, 7 and 8,
         * and only 6 exists.
         */
        private void bindPhotoTodayView(RecyclerView.ViewHolder newHolder, int newPosition) {
            PhotoTodayViewHolder holder = (PhotoTodayViewHolder)newHolder;
            int firstPosition = newPosition * 3;
            // The first cell needs no else branch because the ceiling row count guarantees 3r is
            // below the list size.
            if (firstPosition < mPhotoList.size()) {
                bindPhotoTodaySubView(firstPosition , holder.mFirstPhotoRippleView, holder.mFirstImageView, holder.mFirstDistanceTextView, holder.mFirstTimeTextView, holder.mFirstOnlineImageView);
            }

            int secondPosition = firstPosition + 1;
            if (secondPosition < mPhotoList.size()) {
                bindPhotoTodaySubView(secondPosition, holder.mSecondPhotoRippleView, holder.mSecondImageView, holder.mSecondDistanceTextView, holder.mSecondTimeTextView, holder.mSecondOnlineImageView);
                ((LinearLayout)holder.mSecondPhotoRippleView.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout)holder.mSecondPhotoRippleView.getParent()).setVisibility(View.INVISIBLE);
            }

            int thirdPosition = firstPosition + 2;
            if (thirdPosition < mPhotoList.size()) {
                bindPhotoTodaySubView(thirdPosition, holder.mThirdPhotoRippleView, holder.mThirdImageView, holder.mThirdDistanceTextView, holder.mThirdTimeTextView, holder.mThirdOnlineImageView);
                ((LinearLayout)holder.mThirdPhotoRippleView.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout)holder.mThirdPhotoRippleView.getParent()).setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Binds one user's row: four photo cells, name, distance, online state and VIP marker. A
         * null entry returns with the recycled holder left as it was.
         */
        private void bindPhotoListView(RecyclerView.ViewHolder newHolder, int newPosition) {
            PhotoInfo photoInfo = mPhotoList.get(newPosition);

            PhotoViewHolder holder = (PhotoViewHolder)newHolder;

            if (photoInfo == null) {
                return;
            }

            // For the paid categories the info strip is hidden until the item is bought. Other
            // categories never change it here, so it keeps the inflated visibility.
            if (mCategory.equals(ConstantDefine.CATEGORY_FAV180) ||
                mCategory.equals(ConstantDefine.CATEGORY_VISITOR) ||
                mCategory.equals(ConstantDefine.CATEGORY_CHAT)){
                if (PhotoApiManager.isPurchasedItem(mCategory) == true) {
                    holder.mInfoLayout.setVisibility(View.VISIBLE);
                }
                else {
                    holder.mInfoLayout.setVisibility(View.GONE);
                }
            }
            // All four cells carry the same userId, so tapping any photo opens the same profile.
            holder.mFirstPhotoRippleView.setTag(photoInfo.userId);
            holder.mSecondPhotoRippleView.setTag(photoInfo.userId);
            holder.mThirdPhotoRippleView.setTag(photoInfo.userId);
            holder.mFourthPhotoRippleView.setTag(photoInfo.userId);

            holder.mFirstPhotoRippleView.setOnRippleCompleteListener(mRippleCompleteListener);
            holder.mSecondPhotoRippleView.setOnRippleCompleteListener(mRippleCompleteListener);
            holder.mThirdPhotoRippleView.setOnRippleCompleteListener(mRippleCompleteListener);
            holder.mFourthPhotoRippleView.setOnRippleCompleteListener(mRippleCompleteListener);

            // sex 1 picks the woman placeholder, and any other value picks the man placeholder.
            int defaultResId = 0;
            if (photoInfo.sex == 1) {
                defaultResId = R.drawable.img_default_photo_woman;
            }
            else {
                defaultResId = R.drawable.img_default_photo_man;
            }

            // Slot i shows photoList[i] when it exists and the placeholder otherwise. For example,
            // two photos fill the first two slots and the placeholder fills the last two.
            if (photoInfo.photoList.length > 0) {
                Glide.with(getActivity()).load(photoInfo.photoList[0]).into(holder.mFirstImageView);
            }
            else {
                holder.mFirstImageView.setImageResource(defaultResId);
            }

            if (photoInfo.photoList.length > 1) {
                Glide.with(getActivity()).load(photoInfo.photoList[1]).into(holder.mSecondImageView);
            }
            else {
                holder.mSecondImageView.setImageResource(defaultResId);
            }

            if (photoInfo.photoList.length > 2) {
                Glide.with(getActivity()).load(photoInfo.photoList[2]).into(holder.mThirdImageView);
            }
            else {
                holder.mThirdImageView.setImageResource(defaultResId);
            }
            if (photoInfo.photoList.length > 3) {
                Glide.with(getActivity()).load(photoInfo.photoList[3]).into(holder.mFourthImageView);
            }
            else {
                holder.mFourthImageView.setImageResource(defaultResId);
            }


            holder.mNameTextView.setText(photoInfo.nickname);

            String distanceInfo = (photoInfo.distance == null) ? "" : photoInfo.distance;
            holder.mNearTextView.setText(distanceInfo);
            if (photoInfo.distance != null && photoInfo.distance.contains("km")) {
                holder.mNearTextView.setTextColor(getResources().getColor(R.color.photo_distance_basic));
            }
            else {
                holder.mNearTextView.setTextColor(getResources().getColor(R.color.photo_distance_close));
            }
            if (photoInfo.userOnoff == 1) {
                holder.mHourTextView.setVisibility(View.GONE);
                holder.mOnlineImageView.setVisibility(View.VISIBLE);
                holder.mOnlineTextView.setVisibility(View.VISIBLE);
            } else {
                holder.mOnlineImageView.setVisibility(View.GONE);
                holder.mOnlineTextView.setVisibility(View.GONE);
                holder.mHourTextView.setVisibility(View.VISIBLE);
                if (photoInfo.time != null) {
                    holder.mHourTextView.setText(DateTimeUtils.getComparisonTime(photoInfo.time , 0));
                }
            }

            // The activated state lets the photos layout use a different style for VIP users.
            // Along with the icon's visibility, it is set on every bind so that recycled rows do
            // not carry over the previous user's state.
            holder.mPhotosLayout.setActivated(photoInfo.isVipUser);
            holder.mVipIconView.setVisibility((photoInfo.isVipUser? View.VISIBLE : View.GONE));


        }

        @Override
        public void onBindBasicItemView(RecyclerView.ViewHolder holderData, int position) {

            if (mCategory.equals(ConstantDefine.CATEGORY_TODAY)) {
                bindPhotoTodayView(holderData, position);
            }
            else {
                bindPhotoListView(holderData, position);
            }

            if (mCategory.equals(ConstantDefine.CATEGORY_TODAY)) {
                LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getRecyclerView().getLayoutManager();
                // Example: with 3 rows, binding row position 2 gives 3 == 2 + 1, which marks the
                // last row.
                boolean isLastPosition = (getBasicItemCount() == (position + 1));
                // The first fully visible position comes from the layout manager, so it counts
                // header and ad slots, and it is -1 (RecyclerView.NO_POSITION) when no item is
                // fully visible.
                mScrollPageView.setCurrentPage(layoutManager.findFirstCompletelyVisibleItemPosition(), isLastPosition);
            }
        }



        @Override
        public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {

        }
    }

    /**
     * Created with the fragment, before onViewCreated wraps it in mAdAdapter.
     */
    private RecyclerAdapter mAdapter = new RecyclerAdapter();

    /**
     * Opens the profile of the user stored in the tapped cell's tag. CLEAR_TOP with SINGLE_TOP
     * reuses an existing profile activity on the back stack instead of stacking another, and each
     * open is logged with "Photo" plus the category.
     */
    private RippleView.OnRippleCompleteListener mRippleCompleteListener = new RippleView.OnRippleCompleteListener() {
        @Override
        public void onComplete(RippleView v) {
            SharedPreferenceManager.loadLoginInfo(getActivity());

            String userId =(String) v.getTag();
            Intent intent = new Intent(getActivity(), UserProfileActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("userID", userId);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            String eventName = "Photo" + mCategory;
            AnalyticsManager.logEvent(getActivity(), "Profile", "StartView", eventName, null);
        }
    };

    /**
     * Tracks scroll state. SETTLING is ignored, so only the start of a drag and the return to idle
     * have any effect.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            switch (newState) {
                case RecyclerView.SCROLL_STATE_SETTLING:
                    return;
            }

            // In the today category, dragging broadcasts code 10004 and shows the indicator. Idle
            // broadcasts code 10003 with the category, then fades the indicator out and hides it
            // when the animation ends.
            if (mCategory.equals(ConstantDefine.CATEGORY_TODAY)) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        MessageHandlerManager.sendBroadcastEmpty(10004);
                        mScrollPageView.setVisibility(View.VISIBLE);
                        return;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        MessageHandlerManager.sendBroadcastString(10003, mCategory);

                        Animation startAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.today_fade_out);
                        startAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The fade animation does not change visibility by itself, so the
                                // view is set to GONE here once it finishes.
                                mScrollPageView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        mScrollPageView.startAnimation(startAnimation);
                        return;
                }

            }
            else {
                // The other categories page only on idle. Nothing loads while a drag is in
                // progress.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int firstPosition = layoutManager.findFirstVisibleItemPosition();
                        int lastPosition = layoutManager.findLastVisibleItemPosition();
                        // These counts come from the layout manager over the ad-wrapped adapter,
                        // so they include the header and ad slots.
                        int totalItemCount = layoutManager.getItemCount();

                        // When the first visible position is 0 no page is requested. A list short
                        // enough to show its top item while idle therefore does not page from
                        // scrolling.
                        if (firstPosition == 0) {
                            return;
                        }

                        MaLog.d(TAG, "lastPosition = ", Integer.toString(lastPosition), " itemCount = ", Integer.toString(totalItemCount), " mPage = ", Integer.toString(mPage));

                        // Load the next page once the last item is visible
                        if (totalItemCount == (lastPosition + 1)) {
                            // Paging happens only when PhotoApiManager.isPurchasedItem returns
                            // true for this category.
                            if (PhotoApiManager.isPurchasedItem(mCategory)) {
                                loadPhotoList(false);
                            }
                        }
                    }
                    break;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int scrolledX, int scrolledY) {
            super.onScrolled(recyclerView, scrolledX, scrolledY);

        }
    };

    /**
     * Static, with a weak reference, so the handler does not keep the fragment alive once it is
     * released. Messages that arrive after the fragment has been collected are dropped.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<PhotoListFragment> mActivity;

        public MessageHandler(PhotoListFragment activity) {
            mActivity = new WeakReference<PhotoListFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PhotoListFragment activity = mActivity.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    /**
     * Three paths. A non-null confirm text is shown as a confirm dialog. Otherwise an unpurchased
     * item with a positive price shows the price and remaining points for confirmation. Anything
     * else buys at once. Cancel does nothing in each dialog.
     */
    private void processFromItemInfo(final int itemIdx, final ItemBiddingInfo biddingInfo) {


        if (biddingInfo.confirm != null) {
            CommonUiControl.showCustomDialog(
                    getActivity(),
                    getString(R.string.app_name),
                    biddingInfo.confirm,
                    getString(R.string.common_ok),
                    getString(R.string.common_cancel),
                    new CustomDialog.ClickListener() {
                        @Override
                        public void onConfirmClick() {
                            buyItem(itemIdx, biddingInfo);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
        } else {
            // A price of 0, or isPurchased not equal to 0, skips the dialog and goes straight to
            // buyItem.
            if (biddingInfo.isPurchased == 0 && biddingInfo.itemInfo.price > 0) {
                CommonUiControl.showCustomDialog(
                        getActivity(),
                        getString(R.string.app_name),
                        getString(R.string.alert_item_store_buy_check, biddingInfo.itemInfo.price, biddingInfo.pointLeft),
                        getString(R.string.common_ok),
                        getString(R.string.common_cancel),
                        new CustomDialog.ClickListener() {
                            @Override
                            public void onConfirmClick() {
                                buyItem(itemIdx, biddingInfo);
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
            } else {
                buyItem(itemIdx, biddingInfo);
            }
        }
    }

    /**
     * Sends the purchase. If the payment result carries an alert, the reload runs only when the
     * user confirms it; cancelling leaves the screen unchanged. Failure does nothing.
     */
    private void buyItem(final int itemIdx , ItemBiddingInfo biddingInfo) {
        ItemApiManager.buyStoreItem(getContext(), itemIdx, biddingInfo, new OnekmApiListener<PaymentInfo>() {
            @Override
            public void onSuccess(PaymentInfo paymentInfo) {
                if (paymentInfo.alert != null) {
                    CommonUiControl.showCustomDialog(
                            getActivity(),
                            getString(R.string.app_name),
                            paymentInfo.alert,
                            getString(R.string.common_ok),
                            getString(R.string.common_cancel),
                            new CustomDialog.ClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    successBuyItem(itemIdx);
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                }
                else {
                    successBuyItem(itemIdx);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Logs the purchase only when ItemApiManager.getItemName returns a non-empty name, then
     * reloads so that the new purchase state decides the panels and list.
     */
    private void successBuyItem(int itemId) {

        String itemName = ItemApiManager.getItemName(itemId);
        if (itemName != null && itemName.length() > 0) {
            AnalyticsManager.logEvent(getContext(), "Item", "Buy_item", itemName, null);
        }
        MaLog.d(TAG, "refreshPhotoList successBuyItem");
        refreshPhotoList();
    }
}
