/*
 * Shows the user's blocked-user list in a RecyclerView, with an optional trailing "More" row for
 * paging. The hosting screen passes rows through setData, either appending a page or replacing the
 * list, and the adapter then counts one extra row when more data exists. Binding that extra row
 * calls the More callback so the screen can fetch the next page. Ordinary rows show photo, name,
 * age, gender and distance. Each row's clear button sends an unblock request and, through a
 * ProfileFavoriteHandler listener, removes the row from the list and redraws everything.
 */
package emotion.onekm.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.model.profile.ProfileDataListener;
import emotion.onekm.model.profile.ProfileFavoriteHandler;
import emotion.onekm.model.profile.ProfileInfo;
import emotion.onekm.model.setting.BanListInfo;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.setting.activity.SettingBanListActivity;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SettingBanRecyclerViewAdapter extends RecyclerView.Adapter<SettingBanRecyclerViewAdapter.ViewHolder> {
    private static final String TAG = "CustomAdapter";

    /**
     * View types returned by getItemViewType: ITEM for a banned-user row, MORE for the single
     * trailing paging row.
     */
    final int ITEM = 0;
    final int MORE = 1;

    View.OnClickListener reCycler;
    private Context mContext;
    SettingBanListActivity.More mMore;
    /**
     * Boxed flag that stays null until the first setData call; getItemCount treats null as false
     * and shows no More row.
     */
    Boolean mHasMore;

    /**
     * Rows at positions 0 to size-1 map directly to this list, and position size is the More row
     * when mHasMore is true.
     */
    private ArrayList<BanListInfo.BanInfo> mBanList =  new ArrayList<>();

    /**
     * Constructor
     *
     * @param reCycler     Item click event listener
     * @param more         called when the "More" item is bound, to load more data
     */
    public SettingBanRecyclerViewAdapter(View.OnClickListener reCycler, SettingBanListActivity.More more) {
        this.reCycler = reCycler;
        mMore = more;
    }

    /**
     * Set list data to new
     *
     * @param banList   list data
     * @param hasMore   show "More" item
     * @param isAdd     add data to old data or refresh
     */
    public void setData(ArrayList<BanListInfo.BanInfo> banList, boolean hasMore, boolean isAdd) {
        mHasMore = hasMore;
        // When isAdd is false the adapter keeps the caller's list object itself, so later appends
        // and unblock removals change that same list.
        if (isAdd) {
            mBanList.addAll(banList);
        } else {
            mBanList = banList;
        }

        // A full refresh is used for both append and replace, so RecyclerView rebinds every
        // visible row, and binding a visible More row calls mMore again.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view.
        View v;
        // The context is captured here and used later by onBindViewHolder for Glide, resources and
        // starting activities; RecyclerView creates a holder before it binds one, so it is set by
        // then.
        mContext = viewGroup.getContext();

        if(viewType == ITEM) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ban_list_row, viewGroup, false);
        } else {
            // The More row uses the refresh_row layout; binding that row returns before any
            // ViewHolder field is used.
            v = LayoutInflater.from(mContext).inflate(R.layout.refresh_row, viewGroup, false);
        }

        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Multiple type of view
        if(position == mBanList.size()) {
            // Only the position right after the last ban is the More row: with 5 bans, position 5
            // returns MORE and positions 0 to 4 return ITEM.
            return MORE;
        } else {
            return ITEM;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // It is "More" item
        if(position == mBanList.size()) {
            // Reaching the More row means the list was scrolled to its end, so the callback asks
            // the screen for the next page and no row content is bound.
            if (mMore != null) {
                mMore.run();
            }
            return;
        }

        final BanListInfo.BanInfo banInfo = mBanList.get(position);

        if(banInfo == null){
            return;
        }

        // The divider line is hidden on the first row only, since there is no row above it to
        // separate.
        if(position == 0){
            viewHolder.iv_line.setVisibility(View.GONE);
        }else {
            viewHolder.iv_line.setVisibility(View.VISIBLE);
        }

        // Photo corners are rounded by the dip_3 dimension; with a null path nothing is loaded
        // into the view.
        if(banInfo.userImagePath != null) {
            Glide.with(mContext).load(banInfo.userImagePath).apply(RequestOptions.bitmapTransform(
                    new RoundedCornersTransformation(mContext.getResources().getDimensionPixelSize(R.dimen.dip_3),
                            0, RoundedCornersTransformation.CornerType.ALL))).into(viewHolder.iv_background);
        }

        viewHolder.tv_name.setText(banInfo.userName);

        // Age is computed from the birthday only when it is exactly 8 characters long; otherwise
        // the age field is shown, e.g. a 6-character birthday falls back to age.
        if(banInfo.birthday != null && !"".equals(banInfo.birthday) && banInfo.birthday.length() == 8) {
            String userAge = DateTimeUtils.getAgeFromBirthday(banInfo.birthday) + "";
            viewHolder.tv_age.setText(userAge + "");
        }else{
            viewHolder.tv_age.setText(banInfo.age + "");
        }
        viewHolder.tv_age.setTypeface(FontManager.getRegular(mContext));

        // gender 1 selects the female icon and colour; any other value, including 0, gets the male
        // ones.
        if(banInfo.gender == 1) {
            viewHolder.iv_gender.setBackgroundResource(R.drawable.icon_profile_woman);
            viewHolder.tv_age.setTextColor(mContext.getResources().getColor(R.color.gender_female));
        }else{
            viewHolder.iv_gender.setBackgroundResource(R.drawable.icon_profile_man);
            viewHolder.tv_age.setTextColor(mContext.getResources().getColor(R.color.gender_male));
        }

        viewHolder.tv_distance.setText(banInfo.distanceStr);

        // Tapping the row body goes to the listener given to the constructor, shared by every row.
        viewHolder.rl_container.setOnClickListener(reCycler);
        viewHolder.iv_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile opens after a 300 ms delay on the main thread; the cast in run
                // requires the RecyclerView's context to be an Activity.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(mContext, UserProfileActivity.class);
                        // userId travels as a String extra named userID, built by concatenating it
                        // with an empty string.
                        intent.putExtra("userID", "" + banInfo.userId);
                        mContext.startActivity(intent);
                        ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    }
                }, 300);
            }
        });

        viewHolder.btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends an unblock request for this user; failures reach onException, which does
                // nothing, so the row stays in place.
                OnekmAPI.userBlock(banInfo.userId, "unblock", new MalangCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The listener removes the row at the position captured when this row was
                        // bound; the size check skips removal when the list has shrunk to that
                        // index or below.
                        ProfileFavoriteHandler handler = new ProfileFavoriteHandler(new ProfileDataListener() {
                            @Override
                            public void onProfileData(ProfileInfo profileInfo) {
                                if (mBanList.size() > position) {
                                    mBanList.remove(position);
                                }
                                notifyDataSetChanged();
                            }
                        });

                        // When parse returns true, the handler shows its error alert on the
                        // hosting Activity.
                        if (handler.parse(response)) {
                            handler.showErrorAlert((Activity) mContext);
                        }
                    }

                    @Override
                    public void onException(int errorCode, Exception e) {

                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 5 bans with hasMore true gives 6 rows, the sixth being the More row; before any
        // setData call mHasMore is null and the count is the list size alone.
        if(mHasMore != null && mHasMore){
            return mBanList.size() + 1;
        }else{
            return mBanList.size();
        }
    }


    /**
     * Holds the views of one row; the same class serves both layouts, and only ITEM rows read its
     * fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_background;
        private TextView tv_name;
        private TextView tv_age;
        private ImageView iv_gender;
        private RippleView rl_container;
        private TextView tv_distance;
        private ImageView iv_line;
        private Button btn_clear;

        public ViewHolder(View v) {
            super(v);
            iv_background = (ImageView) v.findViewById(R.id.iv_user_photo);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_age = (TextView) v.findViewById(R.id.tv_age);
            iv_gender = (ImageView) v.findViewById(R.id.iv_gender);
            // The ripple container is looked up by the id xxx and receives the shared row click
            // listener.
            rl_container = (RippleView) v.findViewById(R.id.xxx);
            tv_distance = (TextView) v.findViewById(R.id.tv_distance);
            iv_line = (ImageView) v.findViewById(R.id.iv_line);
            btn_clear = (Button) v.findViewById(R.id.btn_clear);
        }
    }
}
