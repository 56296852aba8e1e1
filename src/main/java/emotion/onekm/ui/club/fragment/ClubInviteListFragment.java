/*
 * Shows one category of users who can be invited to a club, inside ClubInviteSelectActivity, and
 * lets the user tick them. loadInviteList fetches pages from ClubApiManager into mPhotoList, which
 * RecyclerAdapter draws below one header row. Tapping a row adds or removes the user in one of the
 * activity's selection maps, picked by this fragment's category. A load runs only while this
 * fragment's category equals the activity's currentCategory. Messages delivered to
 * mMessageHandler, which is registered with MessageHandlerManager while the view exists, trigger
 * scroll-to-top, reload, or a filter reset.
 */
package emotion.onekm.ui.club.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.quavotor.onekm.OnekmApiListener;
import com.quavotor.utility.MaLog;
import com.quavotor.utility.MaString;
import com.quavotor.utility.MessageHandlerManager;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import emotion.onekm.R;
import emotion.onekm.define.ConstantDefine;
import emotion.onekm.model.club.ClubApiManager;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.photo.PhotoInfo;
import emotion.onekm.ui.base.BaseFragment;
import emotion.onekm.ui.club.activity.ClubInviteFilterActivity;
import emotion.onekm.ui.club.activity.ClubInviteSelectActivity;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.LoadingDialog;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.location.GPSManager;
import emotion.onekm.utils.ui.CommonUiControl;
import emotion.onekm.utils.ui.HeaderRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class ClubInviteListFragment extends BaseFragment {
    /**
     * Message codes matched against msg.what in handleMessage; senders must use these same values.
     */
    private static final int MSG_FILTER_SETTING = 10030;
    private static final int MSG_MOVE_TOP       = 10031;
    private static final int MSG_REFRESH        = 10032;

    /**
     * Category and club id are put in the arguments bundle so that onCreate can read them back,
     * including when the fragment is recreated.
     */
    public static ClubInviteListFragment newInstance(String category, String clubId) {
        ClubInviteListFragment fragment = new ClubInviteListFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("clubId", clubId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created with the fragment but only registered with MessageHandlerManager from onCreateView
     * to onDestroyView.
     */
    final Handler mMessageHandler = new MessageHandler(this);
    private String          TAG = getClass().getSimpleName();
    private TextView        mMyAddressTextView;
    private TextView        mDistanceTextView;
    private RippleView      mNearRippleView;
    private SuperRecyclerView   mRecyclerView;
    /**
     * Rows from every loaded page, in arrival order; only a successful refresh response clears it.
     */
    private List<PhotoInfo>     mPhotoList = new ArrayList<>();

    /**
     * One-based page sent to the API; a refresh sets it back to 1 and the scroll listener raises
     * it, stopping once it reaches 6.
     */
    private int             mPage = 1;
    private View            mView = null;
    /**
     * Sent with each list request and reset to an empty string on every refresh.
     */
    private String          mFirstUserId = "";
    private LoadingDialog mProgressDialog = null;
    private String          mCategory;
    private String          mClubId;
    private RecyclerAdapter mAdapter = new RecyclerAdapter();

    /**
     * Runs on the handler's thread for messages sent to mMessageHandler. The filter case first
     * clears the activity's selection and its counter, then reloads from page 1 and redraws the
     * distance label, so the list and label reflect the new filter.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_MOVE_TOP:
                moveTop();
                break;
            case MSG_REFRESH: {
                loadInviteList(true);
            }
                break;
            case MSG_FILTER_SETTING: {
                ClubInviteSelectActivity activity = (ClubInviteSelectActivity)getActivity();
                if (activity != null) {
                    activity.clearSelectedUser();
                    activity.updateCountView();
                }
                loadInviteList(true);
                updateDistanceInfo();
            }
                break;
        }
    }

    /**
     * Static, and holding the fragment only through a WeakReference, so queued messages don't keep
     * a destroyed fragment alive; once it is collected, messages are dropped.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<ClubInviteListFragment> mActivity;

        public MessageHandler(ClubInviteListFragment activity) {
            mActivity = new WeakReference<ClubInviteListFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ClubInviteListFragment activity = mActivity.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and loadInviteList then returns at once, so
        // nothing is loaded.
        if (getArguments() != null) {
            mCategory = getArguments().getString("category");
            mClubId = getArguments().getString("clubId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with removal in onDestroyView, so messages arrive only while
        // the view exists.
        MessageHandlerManager.addHandler(mMessageHandler);
        return inflater.inflate(R.layout.fragment_invite_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MessageHandlerManager.removeHandler(mMessageHandler);
    }

    @Override
    public void onDestroy() {
        // Dismisses a still-showing loading dialog so it is not left on screen after the fragment
        // is gone.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        // A new dialog is made for each created view; load callbacks dismiss it only if it is
        // showing.
        mProgressDialog = new LoadingDialog(getActivity());
        mMyAddressTextView = (TextView)view.findViewById(R.id.myLocationTextView);
        mDistanceTextView = (TextView)view.findViewById(R.id.distanceTextView);
        mDistanceTextView.setTypeface(FontManager.getMedium(getActivity()));
        mNearRippleView = (RippleView)view.findViewById(R.id.nearLayout);
        mRecyclerView = (SuperRecyclerView)view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The scroll listener drives paging; see mScrollListener.
        mRecyclerView.setOnScrollListener(mScrollListener);
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh reloads from page 1 and replaces the list on success.
        mRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadInviteList(true);
            }
        });
        initEventListener();
        // The first load runs here; if this fragment's category is not the activity's current one,
        // this call does nothing.
        loadInviteList(true);
        updateDistanceInfo();
        updateLocationAddress();
    }

    /**
     * With no preferred search location saved, the device's current address is shown; otherwise
     * the saved latitude and longitude are turned into an address. Errors inside the callbacks and
     * around the calls are only printed, so the label may stay unchanged.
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
                GPSManager.getMyAddress(getActivity(), appInfo.searchPreferredLocationLat, appInfo.searchPreferredLocationLng, address -> {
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
     * Picks the activity's map by category: NEAR gives selectedUsers, NEW gives invitedUsers, HOT
     * gives recentUsers, and any other category gives null. The activity's own map is returned, so
     * changes made through it change the activity's selection. A null activity also yields null.
     */
    private HashMap<String, String> getSelectedUser() {
        ClubInviteSelectActivity activity = (ClubInviteSelectActivity)getActivity();
        if (activity == null) {
            return null;
        }
        HashMap<String, String> mapSelectedUser = null;
        if (mCategory.equals(ConstantDefine.CATEGORY_NEAR)) {
            mapSelectedUser = activity.selectedUsers;
        } else if (mCategory.equals(ConstantDefine.CATEGORY_NEW)) {
            mapSelectedUser = activity.invitedUsers;
        } else if (mCategory.equals(ConstantDefine.CATEGORY_HOT)) {
            mapSelectedUser = activity.recentUsers;
        }
        return mapSelectedUser;
    }

    // Scroll 이벤트를 처리하는 함수들.
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Paging is checked only when scrolling stops, not on every scrolled pixel.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 스크롤이 멈추었을때 마지막 항목이 보이면 다음 페이지를 불러온다.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                final int firstPosition = layoutManager.findFirstVisibleItemPosition();
                final int lastPosition = layoutManager.findLastVisibleItemPosition();
                int totalCount = layoutManager.getItemCount();
                // When the first item (the header) is still visible the list is at the top, so no
                // page is loaded; a list short enough to fit on screen with its header therefore
                // never asks for page 2.
                if (firstPosition == 0) {
                    return;
                }
                MaLog.d(TAG, "lastPosition = ", Integer.toString(lastPosition), " itemCount = ",
                        Integer.toString(totalCount), " mPage = ", Integer.toString(mPage));
                // The item count includes the header row, so the end is visible when the last
                // visible index equals count minus one. Example: header plus 20 rows gives 21
                // items; lastPosition 20 matches, and with mPage 1 it becomes 2 and loads. From
                // mPage 5 it goes to 6 and loads once more; after that the mPage < 6 check stops
                // paging.
                if (totalCount == (lastPosition + 1) && mPage < 6) {
                    mPage++;
                    loadInviteList(false);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    // 상단으로 이동한다.
    private void moveTop() {
        if (mRecyclerView != null) {
            // SuperRecyclerView wraps a RecyclerView; scrolling has to go to the inner view.
            mRecyclerView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    // 초대할 친구 목록을 가져온다.
    private void loadInviteList(final boolean isRefresh) {
        // No club id means there is nothing to request.
        if (mClubId == null || mClubId.length() == 0) {
            return;
        }
        final ClubInviteSelectActivity activity = (ClubInviteSelectActivity)getActivity();
        if (activity == null) {
            return;
        }
        String currentCategory = activity.currentCategory;
        MaLog.d(TAG, "loadInviteList mCategory = ", mCategory, " currentCategory ", currentCategory);
        // Each category fragment checks this, so only the one whose category is currently selected
        // in the activity sends a request.
        if (mCategory == null || mCategory.equals(currentCategory) == false) {
            // 현재 선택된 카테고리가 아니면 불러오지 않는다.
            return;
        }
        // Shown before the request; both the success and failure callbacks dismiss it.
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
        // A refresh resets the page and first-user id before the request so the API is asked for
        // the first page.
        if (isRefresh) {
            mFirstUserId = "";
            mPage = 1;
        }
        ClubApiManager.loadClubInviteList(getActivity(), mClubId, mCategory, mPage, mFirstUserId, new OnekmApiListener<ArrayList<PhotoInfo>>() {
            @Override
            public void onSuccess(ArrayList<PhotoInfo> data) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // The list is cleared only when new data arrives, so old rows stay visible during
                // loading and after a failed refresh.
                if (isRefresh) {
                    mPhotoList.clear();
                }
                // 페이지 마다 받은 사용자 목록을 누적해서 붙인다.
                mPhotoList.addAll(data);
                // The whole list is redrawn, including the header, since rows may have been
                // replaced or appended.
                mAdapter.notifyDataSetChanged();
                MaLog.d(TAG, "load list size = ", Integer.toString(data.size()), " total photo list = ", Integer.toString(mPhotoList.size()));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                MaLog.e(TAG, "onFailure errorCode = ", Integer.toString(errorCode));
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    // 거리 정보를 업데이트 한다.
    private void updateDistanceInfo() {
        // Makes the distance area visible each time the label is refreshed.
        mNearRippleView.setVisibility(View.VISIBLE);
        AppInfo appInfo = SharedPreferenceManager.loadAppInfo(getActivity());
        String disatnceInfo;
        // Both limits at zero mean no distance filter and show the "any" text; otherwise a range
        // is built, e.g. min 0 and max 5 give "0-5 km".
        if (appInfo.searchDistanceMin == 0 && appInfo.searchDistance == 0) {
            disatnceInfo = getString(R.string.profile_looking_any);
        } else {
            disatnceInfo = appInfo.searchDistanceMin + "-" + appInfo.searchDistance + " km";
        }
        // The text is wrapped in underline markup with the given color, then rendered through
        // Html.fromHtml.
        String underlineText = MaString.getHtmlStringUnderLine(disatnceInfo, "ccffffff");
        mDistanceTextView.setText(Html.fromHtml(underlineText));
    }

    // 리플 이벤트 리스너를 초기화 한다.
    private void initEventListener() {
        // Tapping the distance area opens ClubInviteFilterActivity. If the activity already counts
        // selected users, a confirmation dialog appears first and only confirming opens the filter
        // screen; cancelling does nothing. The MSG_FILTER_SETTING case in handleMessage is what
        // clears the selection.
        RippleView.OnRippleCompleteListener rippleComepleteListener = new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (rippleView == mNearRippleView) {
                    ClubInviteSelectActivity activity = (ClubInviteSelectActivity)getActivity();
                    if (activity == null) {
                        return;
                    }
                    if (activity.totalCount() == 0) {
                        Intent distanceSetIntent = new Intent(getActivity(), ClubInviteFilterActivity.class);
                        startActivity(distanceSetIntent);
                        // Called right after startActivity so the filter screen slides up while
                        // this screen stays still.
                        getActivity().overridePendingTransition(R.anim.slide_up_info, R.anim.no_change);
                    } else {
                        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity(), getString(R.string.app_name), getString(R.string.common_ok));
                        builder.content(getResources().getString(R.string.club_invite_filter_reset));
                        builder.contentTextSize(15);
                        builder.negativeText(getString(R.string.common_cancel));
                        final CustomDialog dialog = builder.build();
                        dialog.setClickListener(new CustomDialog.ClickListener() {
                            @Override
                            public void onConfirmClick() {
                                Intent distanceSetIntent = new Intent(getActivity(), ClubInviteFilterActivity.class);
                                startActivity(distanceSetIntent);
                                getActivity().overridePendingTransition(R.anim.slide_up_info, R.anim.no_change);
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                        dialog.show();
                    }
                }
            }
        };
        // Only the distance area gets this listener; rows use the adapter's own listener.
        mNearRippleView.setOnRippleCompleteListener(rippleComepleteListener);
    }

    /**
     * Recycler adapter
     *
     */
    private class RecyclerAdapter extends HeaderRecyclerViewAdapter {
        @Override
        public boolean useHeader() {
            return true;
        }

        @Override
        public boolean useFooter() {
            return false;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i) {
            // Create a new view.
            View v;
            // Static header layout; onBindHeaderView sets nothing in it.
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_photo_list, viewGroup, false);
            return new HeaderViewHolder(v);
        }

        @Override
        public int getBasicItemType(int position) {
            // A single body view type, so every body row is an InviteViewHolder and the cast in
            // bindInviteListView holds.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup viewGroup, int i) {
            // Create a new view.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invite_list, viewGroup, false);
            return new InviteViewHolder(v);
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            // A zero-height placeholder view, so a footer, if ever created, takes no space.
            View footerView = new View(getContext());
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0);
            footerView.setLayoutParams(params);
            return new FooterViewHolder(footerView);
        }

        @Override
        public void onBindHeaderView(RecyclerView.ViewHolder viewholder, int i) {
        }

        @Override
        public void onBindBasicItemView(RecyclerView.ViewHolder viewholder, final int i) {
            bindInviteListView(viewholder, i);
        }

        @Override
        public void onBindFooterView(RecyclerView.ViewHolder viewholder, int i) {

        }

        @Override
        public int getBasicItemCount() {
            // Only body rows are counted here; the header is added on top by
            // HeaderRecyclerViewAdapter.
            return mPhotoList.size();
        }

        /**
         * holder for header item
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

        /**
         * holder for content item
         */
        public class InviteViewHolder extends RecyclerView.ViewHolder {
            private RippleView      mInviteListRippleView;
            private ImageView       mCheckImageView;
            private ImageView       mFirstPhotoImageView;
            private ImageView       mGenderImageView;
            private TextView        mNameTextView;
            private TextView        mAgeTextView;
            private TextView        mDistanceTextView;
            private ImageView       mOnlineImageView;
            private TextView        mOnlineTextView;
            private TextView        mHourTextView;

            public InviteViewHolder(View itemView) {
                super(itemView);
                mInviteListRippleView = (RippleView)itemView.findViewById(R.id.inviteListRippleView);
                mCheckImageView = (ImageView)itemView.findViewById(R.id.checkImageView);
                mFirstPhotoImageView = (ImageView)itemView.findViewById(R.id.firstPhotoImageView);
                mGenderImageView = (ImageView)itemView.findViewById(R.id.genderImageView);
                mNameTextView = (TextView)itemView.findViewById(R.id.nameTextView);
                mAgeTextView = (TextView)itemView.findViewById(R.id.ageTextView);
                mDistanceTextView = (TextView)itemView.findViewById(R.id.distanceTextView);
                mOnlineImageView = (ImageView)itemView.findViewById(R.id.onlineImageView);
                mOnlineTextView = (TextView)itemView.findViewById(R.id.onlineTextView);
                mHourTextView = (TextView)itemView.findViewById(R.id.hourTextView);
                mNameTextView.setTypeface(FontManager.getRegular(getActivity()));
                mAgeTextView.setTypeface(FontManager.getRegular(getActivity()));
                mDistanceTextView.setTypeface(FontManager.getRegular(getActivity()));
                mOnlineTextView.setTypeface(FontManager.getRegular(getActivity()));
                mHourTextView.setTypeface(FontManager.getRegular(getActivity()));
            }
        }

        /**
         * One listener is shared by all rows; each row's item is read from the tag set in
         * bindInviteListView. A tapped user already in the map is removed; otherwise the user is
         * added unless activity.totalCount() is above 9. Example: with 10 counted, a dialog shows
         * the limit of 10 and nothing is added; with 9, the user is added and the count becomes
         * 10. Afterwards the counter and every check mark are refreshed.
         */
        private RippleView.OnRippleCompleteListener mRippleCompleteListener = new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                final PhotoInfo photoInfo = (PhotoInfo)rippleView.getTag();
                if (photoInfo == null) {
                    return;
                }
                ClubInviteSelectActivity activity = (ClubInviteSelectActivity)getActivity();
                if (activity == null) {
                    return;
                }
                HashMap<String, String> mapSelectedUser = getSelectedUser();
                if (mapSelectedUser == null) {
                    return;
                }
                if (mapSelectedUser.containsKey(photoInfo.userId)) {
                    // 이미 선택된 사용자를 다시 클릭하면 선택해제 한다.
                    mapSelectedUser.remove(photoInfo.userId);
                } else {
                    if (activity.totalCount() > 9) {
                        CommonUiControl.showCustomDialog(getActivity(), getString(R.string.app_name), getString(R.string.club_invite_select_limit, 10),
                                getString(R.string.common_yes), null, null);
                        return;
                    }
                    // Keyed by user id, so a user appears at most once; the value is the user's
                    // image path.
                    mapSelectedUser.put(photoInfo.userId, photoInfo.userImagePath);
                }
                activity.updateCountView();
                mAdapter.notifyDataSetChanged();
            }
        };

        /**
         * bind card info
         */
        private void bindInviteListView(RecyclerView.ViewHolder holder, final int position) {
            // The index is used directly into mPhotoList, so it must be a body index that does not
            // count the header row.
            PhotoInfo photoInfo = mPhotoList.get(position);
            InviteViewHolder viewHolder = (InviteViewHolder)holder;
            if (photoInfo == null) {
                return;
            }
            // 이전에 선택된 사용자인지 아닌지에 따라서 체크 이미지 설정을 한다.
            HashMap<String, String> mapSelectedUser = getSelectedUser();
            // Without a selection map the method returns before setting the tag or listener, so
            // the row gets no tap handling.
            if (mapSelectedUser == null) {
                return;
            }
            if (mapSelectedUser.containsKey(photoInfo.userId)) {
                viewHolder.mCheckImageView.setBackgroundResource(R.drawable.btn_check_on);
            } else {
                viewHolder.mCheckImageView.setBackgroundResource(R.drawable.btn_check_off);
            }

            // The tag must be set on every bind because holders are reused for different users;
            // the shared listener reads it.
            viewHolder.mInviteListRippleView.setTag(photoInfo);
            // 선택/해제를 처리하도록 리스너를 설정한다.
            viewHolder.mInviteListRippleView.setOnRippleCompleteListener(mRippleCompleteListener);

            // sex 1 gets the female icon and pink age color; any other value is treated as male.
            if (photoInfo.sex == 1) {
                // female
                viewHolder.mAgeTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ff8686));
                viewHolder.mGenderImageView.setBackgroundResource(R.drawable.icon_profile_woman);
            } else {
                // man
                viewHolder.mAgeTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_6accff));
                viewHolder.mGenderImageView.setBackgroundResource(R.drawable.icon_profile_man);
            }
            // 이미지 로딩.
            Glide.with(getActivity()).load(photoInfo.userImagePath).into(viewHolder.mFirstPhotoImageView);
            // 이름.
            viewHolder.mNameTextView.setText(photoInfo.nickname);
            // 나이.
            if (photoInfo.birthday != null && photoInfo.birthday.length() > 0) {
                int age = DateTimeUtils.getAgeFromBirthday(photoInfo.birthday);
                viewHolder.mAgeTextView.setText(String.format("%d", age));
            }
            // 거리
            String distanceStr = photoInfo.distance == null ? "" : photoInfo.distance;
            viewHolder.mDistanceTextView.setText(distanceStr);
            // Distances containing "km" get the grey color; any other value, including an empty
            // one, gets the close-distance color.
            if (photoInfo.distance != null && photoInfo.distance.contains("km")) {
                viewHolder.mDistanceTextView.setTextColor(getResources().getColor(R.color.color_cacaca));
            } else {
                viewHolder.mDistanceTextView.setTextColor(getResources().getColor(R.color.photo_distance_close));
            }
            // on/off 정보
            if (photoInfo.userOnoff == 1) {
                // 접속.
                viewHolder.mHourTextView.setVisibility(View.GONE);
                viewHolder.mOnlineImageView.setVisibility(View.VISIBLE);
                viewHolder.mOnlineTextView.setVisibility(View.VISIBLE);
            } else {
                // 미접속
                viewHolder.mOnlineImageView.setVisibility(View.GONE);
                viewHolder.mOnlineTextView.setVisibility(View.GONE);
                viewHolder.mHourTextView.setVisibility(View.VISIBLE);
                // With a null time the hour label is shown but its text is not updated.
                if (photoInfo.time != null) {
                    viewHolder.mHourTextView.setText(DateTimeUtils.getComparisonTime(photoInfo.time, 0));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the category taken from the arguments in onCreate, or null if there were none.
     */
    public String getCategory() {
        return mCategory;
    }
}
