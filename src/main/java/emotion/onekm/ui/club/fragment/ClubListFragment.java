/*
 * Shows one club category as a two-column grid that is filled page by page from the server, with
 * native ads placed between the rows. In onViewCreated, RecyclerAdapter maps content position 0 to
 * a header and position n to mClubList[n - 1]. AdxRecyclerAdapter wraps it to insert ads, and the
 * grid's span lookup maps ad-adjusted positions back before it reads the list. loadClubList
 * fetches a page using mUntilId as a cursor: a fresh load resets the cursor and replaces the list,
 * while stopping at the bottom appends the next page. Other screens reach the fragment through
 * MessageHandlerManager broadcasts, which MessageHandler forwards while the fragment is still
 * reachable. onResume refreshes the distance label and the address line.
 */
package emotion.onekm.ui.club.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talralin.ads.nativeads.AdxNativeAdFactory;
import com.talralin.ads.nativeads.AdxRecyclerAdapter;
import com.talralin.ads.nativeads.position.NativeAdPosition;
import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.utility.MaLog;
import com.quavotor.utility.MaString;
import com.quavotor.utility.MessageHandlerManager;
import com.wnafee.vector.compat.ResourcesCompat;

import emotion.onekm.R;
import emotion.onekm.define.ConstantDefine;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.base.BaseFragment;
import emotion.onekm.ui.club.activity.ClubDetailActivity;
import emotion.onekm.ui.club.activity.ClubEventListActivity;
import emotion.onekm.ui.photo.UserFilterActivity;
import emotion.onekm.utils.ADxUtil;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.LoadingDialog;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.json.GsonManager;
import emotion.onekm.utils.json.JsonParseHandler;
import emotion.onekm.utils.location.GPSManager;
import emotion.onekm.utils.ui.CommonUiControl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ClubListFragment extends BaseFragment {

    /**
     * Registered in onCreateView and removed in onDestroy. MessageHandler holds the fragment only
     * weakly, so a queued message does not keep the fragment strongly reachable.
     */
    final Handler mMessageHandler = new MessageHandler(this);

    private String TAG = this.getClass().getSimpleName();

    private View mView;

    protected RecyclerView mRecyclerView;
    /**
     * Serves content positions only. The RecyclerView is given mAdAdapter, which wraps this
     * adapter and adds ad positions.
     */
    protected RecyclerAdapter mAdapter;

    /**
     * Backs the adapter. Index i is shown at content position i + 1 because position 0 is the
     * header. It is cleared only when a fresh load succeeds; paging appends to it.
     */
    private ArrayList<ClubInfo> mClubList = new ArrayList<>();

    /**
     * Paging cursor sent to the server. A value of 0 asks for the first page. Each response that
     * carries untilId overwrites it, so the next bottom-of-list load continues from there.
     */
    private int mUntilId = 0;
    /**
     * Read from the arguments in onCreate. It selects the query and is compared with
     * GlobalVariable.sSubFragmentIndex[2] so that only the current sub-tab loads. Many methods
     * call mCategory.equals, so the fragment needs it set through newInstance.
     */
    private String mCategory;

    private TextView mMyAddressTextView, mDistanceTextView;
    private RippleView mNearRippleView;

    /**
     * Login state read once in onViewCreated and used by the drag handler. The click handlers
     * reload a fresh copy at the moment of the click instead.
     */
    private LoginInfo mLoginInfo = null;

    private LoadingDialog mProgressDialog = null;


    // ------------------------------------------------------------
    // cell type
    private static final int CELL_TYPE_NORMAL= 1;
    private static final int CELL_TYPE_WIDE = 2;

    /**
     * View type codes returned by RecyclerAdapter.getItemViewType and checked by
     * onCreateViewHolder and the span lookup.
     */
    public static final int ITEM = 0;				// 리스트 아이템
    public static final int HEADER= 1;			// 그룹명 헤더
    public static final int EVENT= 2;			    // 이벤트 리스트 아이템
    public static final int PREMIUM= 3;			    // 프리미엄 이벤트 리스트 아이템
    public static final int MY_CLUB= 5;			    // 내 모임 리스트 아이템
    // 광고
    public static final int AD = 6;

    /**
     * Wraps mAdapter, inserts native ads, and translates between adapter positions and content
     * positions. It is destroyed and set to null in onDestroy.
     */
    private AdxRecyclerAdapter mAdAdapter;

    public ClubListFragment() {
    }

    /**
     * Stores the category in the arguments bundle so it survives re-creation; onCreate reads it
     * back.
     */
    public static ClubListFragment newInstance(String category) {
        ClubListFragment fragment = new ClubListFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Handles broadcasts forwarded by MessageHandler. Messages 10007 and 10024 reload from the
     * first page, although loadClubList still drops the request unless this category is the
     * current sub-tab. Message 10023 carries a category string, and only the fragment showing that
     * category reloads and scrolls to the top.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case 10007:
            case 10024:
                loadClubList(true);

                break;

            case 10023:
                String selectedCategory = (String) msg.obj;
                if (mCategory != null && selectedCategory != null && selectedCategory.equals(mCategory)) {
                    loadClubList(true);
                    moveTop();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCategory = getArguments().getString("category");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers before the view is inflated. A broadcast that arrives while getActivity() is
        // null returns early in loadClubList.
        MessageHandlerManager.addHandler(mMessageHandler);

        return inflater.inflate(R.layout.fragment_club_list, container, false);
    }



    @Override
    public void onDestroy() {
        // Unregisters first, so no broadcast can start a load while the ad adapter and the dialog
        // are being released.
        MessageHandlerManager.removeHandler(mMessageHandler);

        if(mAdAdapter != null) {
            mAdAdapter.destroy();
            mAdAdapter = null;
        }

        // Dismisses a loading dialog that a pending request may still be showing, so it does not
        // outlive the fragment.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mView = view;

        // Created once per view. loadClubList shows it, and both the success and the error
        // callbacks dismiss it.
        mProgressDialog = new LoadingDialog(getActivity());

        mMyAddressTextView = mView.findViewById(R.id.myLocationTextView);

        mDistanceTextView = mView.findViewById(R.id.distanceTextView);
        mDistanceTextView.setTypeface(FontManager.getMedium(getActivity()));
        mNearRippleView = mView.findViewById(R.id.nearLayout);

        mRecyclerView = view.findViewById(R.id.recyclerView);


        // This linear manager is replaced by the grid below. Clearing the scroll listeners before
        // adding one keeps exactly one paging listener when the view is created again.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(mScrollListener);

        mAdapter = new RecyclerAdapter();

        // Ad slots are given in adapter positions: one fixed slot at 4, then repeating slots with
        // an interval of 7.
        NativeAdPosition.ClientPosition mClientPositioning = new NativeAdPosition.ClientPosition();
        mClientPositioning.addFixedPosition(4);
        mClientPositioning.enableRepeatingPositions(7);
        mAdAdapter = AdxNativeAdFactory.getAdxRecyclerAdapter(getActivity(), mAdapter, "YOUR_ADX_AD_UNIT_ID", mClientPositioning);
        mAdAdapter.setContentChangeStrategy(AdxRecyclerAdapter.ContentChangeStrategy.MOVE_ALL_ADS_WITH_CONTENT);
        mRecyclerView.setAdapter(mAdAdapter);

        // Two columns. getSpanSize returns 2 for full-width rows and 1 for a half-width cell.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Receives adapter positions that include ads, so it checks isAd first and then maps to a
        // content position before reading mClubList. Full width goes to ads, the header, EVENT
        // rows ("F") and "T" rows. A "C" row uses its cellSize when it is positive. Everything
        // else takes one column. For example, a "C" club with cellSize 2 fills the whole row, and
        // getItemViewType returns PREMIUM for that same club.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if(mAdAdapter.isAd(position))
                    return 2;

                int orgPos = mAdAdapter.getOriginalPosition(position);

                if(mAdapter.getItemViewType(orgPos) == HEADER) {
                    return 2;
                }

                if(mAdapter.getItemViewType(orgPos) == EVENT) {
                    return 2;
                }

                // orgPos is at least 1 here because position 0 already returned as HEADER, so
                // orgPos - 1 is a valid index into mClubList.
                if("T".equalsIgnoreCase(mClubList.get(orgPos-1).listType)) {
                    return 2;
                }
                else if("C".equalsIgnoreCase(mClubList.get(orgPos-1).listType)) {

                    // A cellSize of zero or less falls back to one column.
                    if(mClubList.get(orgPos-1).cellSize > 0) {
                        return mClubList.get(orgPos-1).cellSize;
                    }
                    else {
                        return 1;
                    }
                }
                else {
                    return 1;
                }
            }
        });

        // click listeners
        RippleView.OnRippleCompleteListener listener = rippleView -> {
            // 거리
            if(rippleView == mNearRippleView) {
                LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
                if (loginInfo.isLogin) {
                    Intent intent = new Intent(getActivity(), UserFilterActivity.class);
                    intent.putExtra("filter_type", "club");
                    intent.putExtra("sub_tab", mCategory);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_up_info, R.anim.no_change);

                } else {
                    CommonUiControl.showLoginDialog(getActivity());
                }
            }
        };


        mNearRippleView.setOnRippleCompleteListener(listener);

        // This snapshot is what the drag branch of mScrollListener checks.
        mLoginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());

        // Requests the first page. loadClubList ignores it unless this category is the current
        // sub-tab.
        loadClubList(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the saved settings on every resume, so values changed while the fragment was
        // hidden show up here.
        updateDistanceInfo();

        updateLocationAddress();
    }

    /**
     * Resolves an address for the saved preferred location when both its latitude and longitude
     * exist, and for the device location otherwise, then writes it to the header label. Failures
     * in the lookup or in the callback are caught and only printed.
     */
    private void updateLocationAddress() {
        try {
            AppInfo info = SharedPreferenceManager.loadAppInfo(getActivity());

            if(info.searchPreferredLocationLat != null && info.searchPreferredLocationLng != null) {
                GPSManager.getMyAddress(getActivity(), info.searchPreferredLocationLat, info.searchPreferredLocationLng, strCurrentAddress -> {
                    try {
                        mMyAddressTextView.setText(strCurrentAddress);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            else {
                GPSManager.getMyAddress(getActivity(), strCurrentAddress -> {
                    try {
                        mMyAddressTextView.setText(strCurrentAddress);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drives paging and the drag and idle broadcasts from scroll-state changes. onScrolled adds no
     * behaviour.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // 동작 없는 상태

                    MessageHandlerManager.sendBroadcastString(10003, mCategory);

                    // Every idle state has already broadcast 10003 with the category. The TODAY
                    // tab stops here and never pages.
                    if(mCategory.equals(ConstantDefine.CATEGORY_TODAY))
                        break;

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();

                    MaLog.d(TAG, "firstPosition = ", Integer.toString(firstPosition)
                            , " lastPosition = ", Integer.toString(lastPosition)
                            , " itemCount = ", Integer.toString(itemCount));

                    // A first visible position of 0 means the top is showing, so nothing loads.
                    // For example, a short list that fits on screen never requests another page.
                    if (firstPosition == 0) {
                        break;
                    }

                    // Loads the next page only when the last visible position is the final one.
                    // itemCount includes the header and ads: with 30 items, last position 29
                    // triggers loadClubList(false).
                    if (itemCount == (lastPosition + 1)) {
                        loadClubList(false);
                    }
                    break;

                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // 드래그 중

                    if(mLoginInfo.isLogin) {
                        if(mLoginInfo.isClubOwner) {
                            if(mCategory.equals(ConstantDefine.CATEGORY_TODAY)) {
                                MessageHandlerManager.sendBroadcastEmpty(10004);
                            }
                        }
                        else {
                            MessageHandlerManager.sendBroadcastEmpty(10004);
                        }
                    }

                    break;

                case RecyclerView.SCROLL_STATE_SETTLING:
                    // 말착되는 상태

                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };


    /**
     * 서버에서 클럽리스트 가져오기
     */
    private void loadClubList(boolean isNew) {

        MaLog.d(TAG, "loadClubList mCategory = ", mCategory, " GlobalVariable.sSubFragmentIndex = ", GlobalVariable.sSubFragmentIndex[2]);

        // Skips the call before attach or after detach, and for any category that is not the
        // current sub-tab.
        if(getActivity() == null) {
            return;
        }

        if(!mCategory.equals(GlobalVariable.sSubFragmentIndex[2])) {
            return;
        }


        if (isNew) {
            mUntilId = 0;
        }

        // Device coordinates are always sent. The search center takes the preferred latitude and
        // longitude separately: if only the preferred latitude is saved, lat comes from
        // preferences and lng from the device.
        double locations[] = GPSManager.getInstance().getLocation(getActivity());

        AppInfo appInfo = SharedPreferenceManager.loadAppInfo(getActivity());
        // Distance bounds are sent as strings built from the saved numbers.
        String distanceMin = appInfo.searchDistanceMin + "";

        String distanceMax = appInfo.searchDistance + "";

        // 거리 계산할 때 사용자가 설정한 위치로 검색
        double lat = 0f;
        double lng = 0f;

        if(appInfo.searchPreferredLocationLat == null) {
            lat = locations[0];
        }
        else {
            lat = Double.valueOf(appInfo.searchPreferredLocationLat);
        }

        if(appInfo.searchPreferredLocationLng == null) {
            lng = locations[1];
        }
        else {
            lng = Double.valueOf(appInfo.searchPreferredLocationLng);
        }

        if(mProgressDialog != null) {
            mProgressDialog.show();
        }

        OnekmAPI.clubList(mCategory, distanceMin, distanceMax, locations[1], locations[0]
                , lng, lat, Integer.toString(mUntilId), new MalangCallback<String>() {
            @Override
            public void onResponse(String json) {

                if(mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                JsonElement element = new JsonParseHandler().parseObject(json);
                // An unparseable response leaves the list and the cursor unchanged; the dialog is
                // already dismissed at this point.
                if (element == null) return;

                // The list is cleared only after a parsed response, so a failed refresh keeps the
                // old rows on screen.
                if(isNew) {
                    mClubList.clear();

                    if(mAdAdapter != null) {
                        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());

                        // Ads are requested only for users who are not ad-free and only on the
                        // NEW, HOT and NEAR tabs. The request runs once ad initialisation reports
                        // back, and any loadAds exception is caught.
                        if(!loginInfo.isAdFreeUser &&
                                (mCategory.equals(ConstantDefine.CATEGORY_NEW) || mCategory.equals(ConstantDefine.CATEGORY_HOT) || mCategory.equals(ConstantDefine.CATEGORY_NEAR))) {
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

                    mAdapter.notifyDataSetChanged();

                    updateLocationAddress();
                }

                // A missing or non-array clubList adds nothing, so a fresh load leaves the grid
                // with only its header. A response without untilId keeps the previous cursor.
                JsonElement listElement = element.getAsJsonObject().get("clubList");
                if (listElement != null && listElement.isJsonArray()) {


                    JsonElement hasMoreElement = element.getAsJsonObject().get("hasMore");
                    JsonElement untilIDElement = element.getAsJsonObject().get("untilId");
                    if (untilIDElement != null) {
                        mUntilId = untilIDElement.getAsInt();
                    }

                    for (JsonElement listItem : listElement.getAsJsonArray()) {
                        ClubInfo item = GsonManager.getInstance().getGson().fromJson(listItem, ClubInfo.class);
                        mClubList.add(item);
                    }

                    // Notifies once per page, after every item has been parsed and appended.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onException(int errCode, Exception e) {
                if(mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    public String getCategory() {
        return mCategory;
    }

    /**
     * Does nothing while the view has not been created yet.
     */
    private void moveTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Static, with a weak reference, so the handler does not hold the fragment strongly. A message
     * that arrives after the fragment has been collected is dropped.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<ClubListFragment> mActivity;

        public MessageHandler(ClubListFragment ac) {
            mActivity = new WeakReference<>(ac);
        }

        @Override
        public void handleMessage(Message msg) {
            ClubListFragment ac = mActivity.get();
            if (ac != null) {
                ac.handleMessage(msg);
            }
        }
    }

    /**
     * Content-only adapter: one header plus one row per club. Ads come from the wrapping
     * mAdAdapter.
     */
    private class RecyclerAdapter extends RecyclerView.Adapter {

        public RecyclerAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // EVENT uses the event-header layout with ClubListHeaderViewHolder. PREMIUM, MY_CLUB
            // and every other non-header type use ClubListViewHolder, each with its own layout.
            // HEADER uses the margin layout on the NEAR and TODAY tabs and the list header
            // otherwise.
            View view = null;

            if(HEADER != viewType) {
                if(EVENT == viewType) {
                    view = LayoutInflater.from(getActivity())
                            .inflate(R.layout.club_grid_row_event_header, parent, false);

                    return new ClubListHeaderViewHolder(view);
                }
                else if(PREMIUM == viewType) {
                    view = LayoutInflater.from(getActivity())
                            .inflate(R.layout.club_grid_row_event, parent, false);
                }
                else if(MY_CLUB == viewType) {
                    view = LayoutInflater.from(getActivity())
                            .inflate(R.layout.club_my_grid_row, parent, false);
                }
                else {
                    view = LayoutInflater.from(getActivity())
                            .inflate(R.layout.club_grid_row, parent, false);
                }
                return new ClubListViewHolder(view);
            }
            // header view
            else {
                if (mCategory.equals(ConstantDefine.CATEGORY_NEAR) || mCategory.equals(ConstantDefine.CATEGORY_TODAY)) {
                    view = LayoutInflater.from(getActivity())
                            .inflate(R.layout.header_photo_margin, parent, false);
                }
                else {
                    view = LayoutInflater.from(getActivity())
                            .inflate(R.layout.header_photo_list, parent, false);
                }
                return new ClubListViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The header row binds nothing.
            if(position == 0) return;

            ClubListHeaderViewHolder headerViewHolder = null;
            ClubListViewHolder viewHolder = null;

            // 이벤트 리스트 타입일 경우(CELL_TYPE_WIDE)
            if(holder instanceof ClubListHeaderViewHolder) {
                headerViewHolder = (ClubListHeaderViewHolder) holder;
            }
            else {
                viewHolder = (ClubListViewHolder) holder;
            }

            // EVENT rows were created with ClubListHeaderViewHolder, so headerViewHolder is set in
            // this branch. All other rows use viewHolder.
            if(getItemViewType(position) == EVENT) {
                ClubInfo item = mClubList.get(position - 1);
                bindFeatured(headerViewHolder, item);
            }
            else {
                ClubInfo item = mClubList.get(position - 1);
                loadBackgroundImage(viewHolder, item);
                viewHolder.mTitleTextView.setText(item.name);

                // The icon is looked up by resource name, e.g. categoryId 3 resolves the drawable
                // "club_cate_icon_3". getIdentifier returns 0 when no drawable has that name.
                int rcNumID = getActivity().getResources().getIdentifier("club_cate_icon_"
                        + item.categoryId, "drawable", getActivity().getPackageName());
                Drawable background = rcNumID != 0 ? ResourcesCompat.getDrawable(getActivity(), rcNumID) : null;
                viewHolder.mCategoryImageView.setBackground(background);

                // For example, a memberCount of 12 shows "12" in a one-column cell and "(12)" when
                // cellSize is above 1.
                String memberCountStr = "" + item.memberCount;
                if(item.cellSize > 1) {
                    memberCountStr = "(" + item.memberCount + ")";
                }

                viewHolder.mGroupCountTextView.setText(memberCountStr);
                viewHolder.mGroupCountTextView.setTypeface(FontManager.getMedium(getActivity()));
                viewHolder.mDistanceTextView.setText(item.distance);

                viewHolder.mDistanceTextView.setTypeface(FontManager.getMedium(getActivity()));

                // Matches "Y" ignoring case. Recycled holders need the explicit GONE so a badge
                // from an earlier club does not remain.
                if("Y".equalsIgnoreCase(item.isPremium)) {
                    viewHolder.mPremiumImageView.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.mPremiumImageView.setVisibility(View.GONE);
                }

                bindOnClickListener(viewHolder, item);
            }
        }

        /**
         * Wide cells (cellSize above 1) load the full image URL; all others load the thumbnail.
         */
        private void loadBackgroundImage(ClubListViewHolder holder, ClubInfo item) {
            String imageURL = "";

            if(item.cellSize > 1) {
                imageURL = item.imageUrl;
            }
            else {
                imageURL = item.imageThumbnailUrl;
            }

            Glide.with(getActivity())
                    .load(imageURL)
                    .into(holder.mBackgroundImageView);
        }

        /**
         * Binds a featured-event row. A click waits 300 ms and then opens the event list with the
         * item's id and title.
         */
        private void bindFeatured(ClubListHeaderViewHolder holder, ClubInfo item) {
            holder.mTextTextView.setText(item.title);
            holder.mTextTextView.setTypeface(Typeface.DEFAULT_BOLD);
            holder.mTitleTextView.setText(item.subTitle);
            holder.mGroupLayout.setVisibility(View.VISIBLE);

            // Login is checked when the delayed runnable runs, not when the row is bound.
            holder.mGroupLayout.setOnClickListener(v -> new Handler().postDelayed(() -> {
                LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
                if(loginInfo.isLogin) {
                    Intent intent = new Intent(getActivity(), ClubEventListActivity.class);
                    intent.putExtra("featuredID", item.id);
                    intent.putExtra("featuredTitle", item.title);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                }
                else {
                    CommonUiControl.showLoginDialog(getActivity());
                }
            }, 300));
        }

        /**
         * Opens club detail 300 ms after a tap on the image. CLEAR_TOP with SINGLE_TOP reuses an
         * existing detail activity on the task stack instead of stacking a new one.
         */
        private void bindOnClickListener(ClubListViewHolder holder, ClubInfo clubInfo) {
            holder.mBackgroundImageView.setOnClickListener(v -> new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());

                    if(loginInfo.isLogin) {
                        Intent intent = new Intent(getActivity(), ClubDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("club_id", "" + clubInfo.id);
                        intent.putExtra("category", mCategory);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    }
                    else {
                        CommonUiControl.showLoginDialog(getActivity());
                    }
                }
            }, 300));
        }

        /**
         * The same lookups run for every layout this holder is built from, including the list
         * header. An id that a layout lacks yields null, and the header row is never bound.
         */
        public class ClubListViewHolder extends RecyclerView.ViewHolder {
            private ImageView mBackgroundImageView;
            private TextView mTitleTextView;
            private TextView mGroupCountTextView, mDistanceTextView;
            private TextView mNumberTextView;
            private RelativeLayout mHelperLayout, mLeaderLayout;

            private LinearLayout mConfirmLayout;

            private RelativeLayout mGroupLayout;

            private ImageView mCategoryImageView;
            // 모임 프리미엄 이미지
            private ImageView mPremiumImageView;

            public ClubListViewHolder(View view) {
                super(view);
                mBackgroundImageView = (ImageView) view.findViewById(R.id.grid_item_image);
                mTitleTextView = (TextView) view.findViewById(R.id.tv_title);
                mGroupCountTextView = (TextView) view.findViewById(R.id.tv_group_count);
                mDistanceTextView = (TextView) view.findViewById(R.id.tv_distance_count);
                mNumberTextView = (TextView) view.findViewById(R.id.tv_num);
                mConfirmLayout = (LinearLayout) view.findViewById(R.id.ll_con_c);
                mLeaderLayout = (RelativeLayout) view.findViewById(R.id.rl_leader);
                mHelperLayout = (RelativeLayout) view.findViewById(R.id.rl_helper);

                mGroupLayout = (RelativeLayout) view.findViewById(R.id.rl_con);

                mCategoryImageView = (ImageView) view.findViewById(R.id.iv_club_category);
                mPremiumImageView = (ImageView) view.findViewById(R.id.iv_icon_premium);
            }
        }

        public class ClubListHeaderViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout mGroupLayout;
            private TextView mTextTextView;
            private TextView mTitleTextView;

            /**
             * Built only for EVENT rows, from the event-header layout.
             */
            public ClubListHeaderViewHolder(View view) {
                super(view);
                mGroupLayout = (RelativeLayout) view.findViewById(R.id.rl_con2);
                mTextTextView = (TextView) view.findViewById(R.id.tv_text);
                mTitleTextView = (TextView) view.findViewById(R.id.tv_title);
            }
        }

        @Override
        public int getItemCount() {
            // Returns at least 1, the header, even when there are no clubs.
            if (mClubList != null) {
                return mClubList.size() + 1;
            }
            return 0;
        }

        @Override
        public int getItemViewType(int position) {

            // Positions here are content positions (mAdAdapter maps its own before asking), where
            // 0 is the header and n is mClubList[n - 1].
            int orgPos = position;

            // Position 0 is the header. "F" maps to EVENT. "C" with cellSize above 1 maps to
            // PREMIUM; for example, cellSize 2 gives PREMIUM and cellSize 1 gives ITEM. Any other
            // listType maps to ITEM.
            if (orgPos == 0) {
                return HEADER;
            }

            if("F".equalsIgnoreCase(mClubList.get(orgPos-1).listType)) {
                return EVENT;
            }
            else if("C".equalsIgnoreCase(mClubList.get(orgPos-1).listType)) {
                if(mClubList.get(orgPos-1).cellSize > 1) {
                    return PREMIUM;
                }
                else {
                    return ITEM;
                }
            }
            else {
                return ITEM;
            }
        }
    }

    /**
     * Shows the distance filter row only on the NEAR, NEW and HOT tabs and only for logged-in
     * users. The text reads "any" only when both the minimum and the maximum are 0; otherwise it
     * reads "min-max km", so 0 and 5 give "0-5 km". It is underlined through an HTML string.
     */
    public void updateDistanceInfo() {
        if(mCategory.equals(ConstantDefine.CATEGORY_NEAR) || mCategory.equals(ConstantDefine.CATEGORY_NEW)
                || mCategory.equals(ConstantDefine.CATEGORY_HOT)) {

            LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
            if (loginInfo.isLogin) {
                mNearRippleView.setVisibility(View.VISIBLE);

                AppInfo appInfo = SharedPreferenceManager.loadAppInfo(getActivity());
                String distanceText = null;
                if (appInfo.searchDistanceMin == 0 && appInfo.searchDistance == 0) {
                    distanceText = getString(R.string.profile_looking_any);
                } else {
                    distanceText = appInfo.searchDistanceMin + "-" + appInfo.searchDistance + " km";
                }

                mDistanceTextView.setText(Html.fromHtml(MaString.getHtmlStringUnderLine(distanceText, "ccffffff")));
            } else {
                mNearRippleView.setVisibility(View.GONE);
            }
        }
        else {
            mNearRippleView.setVisibility(View.GONE);
        }
    }
}
