/*
 * Shows one of seven cached say lists in a RecyclerView, with a footer row after the items.
 * setData stores a fetched page into a static list of seven SayListInfo slots, either replacing a
 * slot or appending to it. It then calls selectData, which makes that slot the current
 * mSayListInfo and redraws. getItemCount, getItemViewType and onBindViewHolder read only that
 * current slot. Because the slot list is static, adapter instances share the same data, and only
 * the first constructor call creates it; setData also decides whether another page may be loaded,
 * and binding records a row height used by getHeight.
 */
package emotion.onekm.adapter.say;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import emotion.onekm.R;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.model.say.SayListInfo;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.say.activity.UserSayListActivity;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.SharedPreferenceManager;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class SayRecyclerViewAdapter extends RecyclerView.Adapter<SayRecyclerViewAdapter.ViewHolder> {
    private static final String TAG = "SayRecyclerViewAdapter";
    /**
     * Static, so every adapter instance shares these slots and keeps them for the life of the
     * process; the indexes passed to setData, selectData and getHeight must be 0 to 6.
     */
    static ArrayList<SayListInfo> arrSayListInfo;
    /**
     * The slot currently on screen; it is null until selectData or setData runs, which is why
     * getItemCount checks it first.
     */
    SayListInfo mSayListInfo;
    Context mContext;
    UserSayListActivity.More mMore;
    /**
     * Declared layout height of the most recently bound row, overwritten on every bind; getHeight
     * multiplies by it.
     */
    int height;

    private OnSayListItemClickListener mOnSayListItemClickListener;
    private boolean isFooterEnabled = true;
    private boolean isAvailableMoreLoad = true;

    /**
     * Estimates a tab's content height as its item count times the last recorded row height, e.g.
     * 12 items at 150 px gives 1800; it gives 0 before any row has been bound.
     */
    public int getHeight(int tabIndex) {
        return arrSayListInfo.get(tabIndex).size() * height;
    }

    /**
     * Callbacks to the host screen; onSayItemClick is fired from the row container's click
     * listener with the bound position and item.
     */
    public interface OnSayListItemClickListener {
        // 오늘의 네모를 추가하기 위한 콜백 함수
        void onAddTodayItemClick();

        // 사용자가 선택한 네모 하나를 가져오기위한 콜백함수
        void onSayItemClick(int position, SayInfo sayInfo);
    }

    public SayRecyclerViewAdapter(OnSayListItemClickListener onSayListItemClickListener) {
        this.mOnSayListItemClickListener = onSayListItemClickListener;
        // Fills the shared slots with seven empty lists only when none exist yet, so a later
        // adapter reuses whatever earlier instances loaded.
        if (arrSayListInfo == null) {
            arrSayListInfo = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                arrSayListInfo.add(new SayListInfo());
            }
        }
    }

    public void addRefreshListener(UserSayListActivity.More more) {
        this.mMore = more;
    }

    // more load 하기 위한 플래그
    public boolean isAvailableMoreLoad() {
        return isAvailableMoreLoad;
    }

    /**
     * Stores a fetched page in slot pos: with isAdd the page's items are appended to the existing
     * slot and its untilSayId cursor taken over, otherwise the slot is replaced by info. More
     * loading stays enabled only if the cursor is non-empty, not "0", and the current list holds
     * at least 30 items; e.g. a first page of 30 with cursor "512" enables it, while a list left
     * with 22 items disables it.
     */
    public void setData(SayListInfo info, int pos, boolean isAdd) {
        if (isAdd) {
            SayListInfo mInfo = arrSayListInfo.get(pos);
            if (mInfo.untilSayId != info.untilSayId) {
                mInfo.untilSayId = info.untilSayId;
            }
            mInfo.getList().addAll(info.getList());
        } else {
            arrSayListInfo.remove(pos);
            arrSayListInfo.add(pos, info);
        }
        // Must run before the check below, because the check reads mSayListInfo, which is now the
        // slot just updated.
        selectData(pos);
        if (info == null || info.untilSayId == null ||
                info.untilSayId.equals("0") ||
                info.untilSayId.length() == 0 ||
                mSayListInfo == null ||
                mSayListInfo.getList().size() < 30) {
            isAvailableMoreLoad = false;
            return;
        }
        isAvailableMoreLoad = true;
    }

    /**
     * Switches the displayed slot to data already held and redraws every row.
     */
    public void selectData(int pos) {
        mSayListInfo = arrSayListInfo.get(pos);
        notifyDataSetChanged();
    }

    /**
     * Counts the items held in slot 5, whichever slot is currently displayed.
     */
    public int getSayListCount() {
        return arrSayListInfo.get(5).getList().size();
    }

    /**
     * Caches the row's child views once per inflated row so binding avoids repeated view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView userPhoto;
        public TextView tv_message;
        public TextView tv_name;
        public TextView tv_timeDiff;
        public TextView tv_commentCount;
        public TextView tv_like;
        public RelativeLayout rl_relative;
        public ImageView iv_smallPhoto;
        public TextView tv_photo_count;
        public ImageView iv_icon_Photo;
        public RelativeLayout say_item_con;
        public View view_vip_icon;

        public ViewHolder(View view) {
            super(view);
            userPhoto = (ImageView) view.findViewById(R.id.iv_user_photo);                  // 유저 프로필 포토
            tv_message = (TextView) view.findViewById(R.id.tv_message);                     // 내용 ( 메세지 )
            tv_name = (TextView) view.findViewById(R.id.tv_name);                           // 유저 이름
            tv_timeDiff = (TextView) view.findViewById(R.id.tv_time);                       // 업로드한 시간차
            tv_commentCount = (TextView) view.findViewById(R.id.tv_comment);                // 댓글 수
            tv_like = (TextView) view.findViewById(R.id.tv_like);                           // 좋아요 수
            rl_relative = (RelativeLayout) view.findViewById(R.id.rl_photo_con);            // 포토가 없는 경우 해당 레이아웃도 같이 사라져야함
            iv_smallPhoto = (ImageView) view.findViewById(R.id.iv_photo);                   // 작은 이미지
            tv_photo_count = (TextView) view.findViewById(R.id.tv_photo_count);             // 포토 개수 ( 포토가 2개 이상일 경우 표시 )
            iv_icon_Photo = (ImageView) view.findViewById(R.id.iv_icon_photo);              // 포토 아이콘 ( 포토 개수랑 같은 로직 )
            say_item_con = (RelativeLayout) view.findViewById(R.id.say_item_con);
            view_vip_icon = view.findViewById(R.id.vip_icon_view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for binding, image loading, dialogs and activity launches; the click handlers cast
        // it to Activity, so the list must be shown in an Activity context.
        mContext = parent.getContext();
        View view = null;
        // Both row types share ViewHolder; the type ints come from VIEW_TYPE.getValue, so they
        // match what getItemViewType returns.
        if (viewType == VIEW_TYPE.ITEM.getValue()) {
            view = LayoutInflater.from(mContext).inflate(R.layout.say_list_row, parent, false);
        } else if (viewType == VIEW_TYPE.FOOTER.getValue()) {
            view = LayoutInflater.from(mContext).inflate(R.layout.refresh_row, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == VIEW_TYPE.ITEM.getValue()) {
            // Only the first row gets extra top padding; the else branch resets it because a
            // recycled holder may still carry row 0's padding.
            if (position == 0) {
                holder.say_item_con.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.dip_14), 0, 0);
            } else {
                holder.say_item_con.setPadding(0, 0, 0, 0);
            }

            // Position indexes the current slot directly; getItemViewType has already ensured it
            // is below the list size.
            final SayInfo sayInfo = (SayInfo) mSayListInfo.getList().get(position);
            holder.tv_message.setText(sayInfo.message);
            holder.tv_name.setText(sayInfo.userName);

            Glide.with(mContext)
                    .load(sayInfo.userImagePath)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0,
                            RoundedCornersTransformation.CornerType.ALL)))
                    .into(holder.userPhoto);

            // Tapping the avatar: a logged-out user gets a dialog whose confirm opens the login
            // screen, a tap on one's own avatar does nothing, and another user's profile opens
            // after 300 ms with the userId in the "userID" extra and a slide-in animation.
            holder.userPhoto.setOnClickListener(view -> {
                if (!SharedPreferenceManager.loadLoginInfo(mContext).isLogin) {
                    CustomDialog.Builder mCustomDialogBuilder = new CustomDialog.Builder((Activity) mContext,
                            mContext.getResources().getString(R.string.common_suggest_login_title),
                            mContext.getResources().getString(R.string.common_login));
                    mCustomDialogBuilder.content(mContext.getResources().getString(R.string.common_suggest_login_content));
                    mCustomDialogBuilder.negativeText(R.string.common_cancel);
                    CustomDialog customDialog = mCustomDialogBuilder.build();
                    customDialog.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onConfirmClick() {
                            Intent intent = new Intent(mContext, AuthorizeActivity.class);
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    customDialog.show();
                    return;
                }
                if (sayInfo.userId.equals(SharedPreferenceManager.loadLoginInfo(mContext).userId)) {
                    return;
                }
                // A Handler created here is tied to the current thread's looper, the main thread
                // for a click, so the delayed launch runs on the UI thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mContext, UserProfileActivity.class);
                        intent.putExtra("userID", sayInfo.userId);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    }
                }, 300L);
            });

            holder.view_vip_icon.setVisibility(sayInfo.isVipUser ? View.VISIBLE : View.GONE);
            holder.tv_timeDiff.setText(DateTimeUtils.getComparisonTime(sayInfo.registDate, 1));
            holder.tv_timeDiff.setTypeface(FontManager.getRegular(mContext));
            // Counts are turned into strings by concatenation, because setText with an int is
            // treated as a string resource id.
            holder.tv_commentCount.setText(sayInfo.commentCount + "");
            holder.tv_commentCount.setTypeface(FontManager.getRegular(mContext));
            holder.tv_like.setText(sayInfo.like + "");
            holder.tv_like.setTypeface(FontManager.getRegular(mContext));

            // Hides the media views first because holders are recycled; each branch below turns on
            // only what its row needs.
            holder.iv_icon_Photo.setVisibility(View.INVISIBLE);
            holder.tv_photo_count.setVisibility(View.INVISIBLE);
            holder.rl_relative.setVisibility(View.GONE);


            // Rows without mediaUrl show the small photo if there is one, with a count badge only
            // above one photo (3 shows "3", 1 shows none); "SI" rows show the video placeholder,
            // "SO" rows the voice placeholder, and any other category keeps the media area hidden.
            if (TextUtils.isEmpty(sayInfo.mediaUrl)) {
                if (!TextUtils.isEmpty(sayInfo.photoSmallPath)) {
                    holder.rl_relative.setVisibility(View.VISIBLE);

                    Glide.with(mContext)
                            .load(sayInfo.photoSmallPath)
                            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0,
                                    RoundedCornersTransformation.CornerType.ALL)))
                            .into(holder.iv_smallPhoto);

                    if (sayInfo.photoCount > 1) {
                        holder.iv_icon_Photo.setVisibility(View.VISIBLE);
                        holder.tv_photo_count.setVisibility(View.VISIBLE);
                        holder.tv_photo_count.setText(sayInfo.photoCount + "");
                    }
                }
            } else if ("SI".equals(sayInfo.mediaCategory)) {
                holder.rl_relative.setVisibility(View.VISIBLE);

                Glide.with(mContext)
                        .load(R.drawable.thumbnail_android_video_default)
                        .into(holder.iv_smallPhoto);
            } else if ("SO".equals(sayInfo.mediaCategory)) {
                holder.rl_relative.setVisibility(View.VISIBLE);

                Glide.with(mContext)
                        .load(R.drawable.thumbnail_android_voice_default)
                        .into(holder.iv_smallPhoto);
            }

            // Reports the position captured at bind time together with the bound item.
            holder.say_item_con.setOnClickListener((view) -> {
                if (mOnSayListItemClickListener != null)
                    mOnSayListItemClickListener.onSayItemClick(position, sayInfo);
            });

            // Recorded on every bind for getHeight; it reads the height declared in the layout
            // params, not a measured height.
            height = holder.say_item_con.getLayoutParams().height;

        } else if (getItemViewType(position) == VIEW_TYPE.FOOTER.getValue()) {
            // footer refresh view
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the current list are items and the one past the end is the footer; e.g.
        // with 30 items and the footer enabled, getItemCount is 31 and position 30 is the footer.
        if (mSayListInfo.getList().size() > position) {
            return VIEW_TYPE.ITEM.getValue();
        }

        return VIEW_TYPE.FOOTER.getValue();
    }

    /**
     * Same test as getItemViewType, but it also requires isFooterEnabled.
     */
    private boolean isFooter(int position) {
        return isFooterEnabled && mSayListInfo.getList().size() <= position;
    }

    private enum VIEW_TYPE {
        ADD_TODAY, ITEM, FOOTER;

        /**
         * Maps each constant to a distinct non-zero view type int used by onCreateViewHolder and
         * getItemViewType.
         */
        public int getValue() {
            int value = 0;
            switch (this) {
                case ADD_TODAY:
                    value = 1;
                    break;
                case ITEM:
                    value = 2;
                    break;
                case FOOTER:
                    value = 3;
                    break;
            }
            return value;
        }
    }

    @Override
    public int getItemCount() {
        // An unselected or empty slot gives 0 rows, so an empty list shows no footer either;
        // otherwise one extra row is counted for the footer when it is enabled.
        if (mSayListInfo == null) {
            return 0;
        }
        if (mSayListInfo.getList() == null) {
            return 0;
        }
        if (mSayListInfo.getList().size() < 1) {
            return 0;
        }
        return isFooterEnabled ? mSayListInfo.getList().size() + 1 : mSayListInfo.getList().size();
    }

    /**
     * Takes effect on the next count query; the caller has to notify the adapter for the list to
     * redraw.
     */
    public void setEnableFooter(boolean enabled) {
        isFooterEnabled = enabled;
    }
}
