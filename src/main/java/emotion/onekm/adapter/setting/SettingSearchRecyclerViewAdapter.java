/*
 * Shows a list of users, each with photo, name, age, gender, distance and last login time, in a
 * RecyclerView that grows page by page. Each setData call appends rows and also replaces the row
 * click listener and the flag for a trailing More row. Binding the More row calls the More
 * callback so the screen can load the next page. Tapping the photo or the row body opens that
 * user's profile unless it is the logged-in user; the photo tap waits 300 ms first, the body tap
 * does not.
 */
package emotion.onekm.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import emotion.onekm.R;
import emotion.onekm.model.setting.SearchListInfo;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.setting.activity.SettingSearchListActivity;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.SharedPreferenceManager;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SettingSearchRecyclerViewAdapter extends RecyclerView.Adapter<SettingSearchRecyclerViewAdapter.ViewHolder> {
    private static final String TAG = "CustomAdapter";

    /**
     * View types from getItemViewType: ITEM for a user row, MORE for the trailing paging row.
     */
    private final static int ITEM = 0;
    private final static int MORE = 1;

    private Context mContext;
    private SettingSearchListActivity.More mMore;
    private ArrayList<SearchListInfo.Search> mSearchList = new ArrayList<>();
    private View.OnClickListener reCycler;
    /**
     * Starts false, so no More row shows until setData passes true.
     */
    private boolean hasMore;

    /**
     * Public Constructor
     *
     * @param more            called when the "More" item is bound, to load more data
     */
    public SettingSearchRecyclerViewAdapter(SettingSearchListActivity.More more) {
        this.mMore = more;
    }

    /**
     * Add data to list data
     *
     * @param data    new data to add list data
     * @param listener    item click event listener
     * @param hasMore    show "More" item
     */
    public void setData(ArrayList<SearchListInfo.Search> data, View.OnClickListener listener, boolean hasMore) {
        // Rows are only ever appended; nothing in this adapter clears or replaces mSearchList. The
        // new click listener reaches every visible row because notifyDataSetChanged rebinds them.
        this.reCycler = listener;
        this.hasMore = hasMore;
        mSearchList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view.
        View v;
        // The context is kept for binding, where it serves Glide, resources, preferences and
        // starting activities; RecyclerView creates a holder before binding it.
        mContext = viewGroup.getContext();
        if(viewType == ITEM) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.setting_search_list_row, viewGroup, false);
            return new ViewHolder(v);
        } else {
            v = LayoutInflater.from(mContext).inflate(R.layout.refresh_row, viewGroup, false);
            return new ViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Multiple type of view
        if(position >= mSearchList.size()) {
            // Any position at or past the list end counts as the More row; with 10 users, position
            // 10 returns MORE.
            return MORE;
        } else {
            return ITEM;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // It is "More" item
        if(position == mSearchList.size()) {
            // Binding the More row only asks the screen for the next page and returns before any
            // row view is touched.
            if (mMore != null) {
                mMore.run();
            }
            return;
        }

        final SearchListInfo.Search searchInfo = mSearchList.get(position);

        if(searchInfo == null){
            return;
        }

        // gender 1 picks the female icon, colour and default photo background; any other value
        // gets the male ones.
        if(searchInfo.gender == 1) {
            viewHolder.iv_gender.setBackgroundResource(R.drawable.icon_profile_woman);
            viewHolder.tv_age.setTextColor(mContext.getResources().getColor(R.color.gender_female));
            viewHolder.iv_background.setBackgroundResource(R.drawable.img_default_my_woman);
        }else{
            viewHolder.iv_gender.setBackgroundResource(R.drawable.icon_profile_man);
            viewHolder.tv_age.setTextColor(mContext.getResources().getColor(R.color.gender_male));
            viewHolder.iv_background.setBackgroundResource(R.drawable.img_default_my_man);
        }

        if(searchInfo.userImagePath != null) {
            Glide.with(mContext).load(searchInfo.userImagePath).apply(RequestOptions.bitmapTransform(
                    new RoundedCornersTransformation(mContext.getResources().getDimensionPixelSize(R.dimen.dip_3),
                            0, RoundedCornersTransformation.CornerType.ALL))).into(viewHolder.iv_background);
        } else {
            // With no image path, Glide's request for this recycled view is cleared, so the row
            // does not keep another user's photo and shows the gender default background instead.
            Glide.with(mContext).clear(viewHolder.iv_background);
        }

        viewHolder.tv_name.setText(searchInfo.userName);

        // Age is computed from the birthday only when it has exactly 8 characters; otherwise the
        // age field is shown.
        if(searchInfo.birthday != null && !"".equals(searchInfo.birthday) && searchInfo.birthday.length() == 8) {
            String userAge = DateTimeUtils.getAgeFromBirthday(searchInfo.birthday) + "";
            viewHolder.tv_age.setText(userAge + "");
        }else{
            viewHolder.tv_age.setText(searchInfo.age + "");
        }
        viewHolder.tv_age.setTypeface(FontManager.getRegular(mContext));

        viewHolder.tv_distance.setText(searchInfo.distanceStr);


        // The last login date is turned into display text by DateTimeUtils.getComparisonTime.
        viewHolder.tv_time.setText(DateTimeUtils.getComparisonTime(searchInfo.lastLoginDate));

        // The ripple container gets the listener passed by the latest setData call.
        viewHolder.rl_container.setOnClickListener(reCycler);
        viewHolder.iv_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*나자신 제외*/
                if (("" + searchInfo.userId).equals(SharedPreferenceManager.loadLoginInfo(mContext).userId)) {
                    // The logged-in user's id is reloaded from SharedPreferenceManager on each tap
                    // and compared as a String with the stringified userId; a match leaves the tap
                    // with no effect.
                    return;
                }

                // The profile launch waits 300 ms on the main thread; the Activity cast needs the
                // list's context to be an Activity.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(mContext, UserProfileActivity.class);
                        intent.putExtra("userID", "" + searchInfo.userId);
                        mContext.startActivity(intent);
                        ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    }
                }, 300);
            }
        });
        // A body tap applies the same self-check but starts the profile activity at once, without
        // the delay.
        viewHolder.search_item_con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*나자신 제외*/
                if (("" + searchInfo.userId).equals(SharedPreferenceManager.loadLoginInfo(mContext).userId)) {
                    return;
                }
                Intent intent = new Intent(mContext, UserProfileActivity.class);
                intent.putExtra("userID", "" + searchInfo.userId);
                mContext.startActivity(intent);
                ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: an empty list returns 0 even when hasMore is true, so no More row is bound and
        // mMore is not called from here; 4 users with hasMore true gives 5.
        if(mSearchList != null && mSearchList.size() > 0) {
            if(hasMore){
                return mSearchList.size() + 1;
            }else{
                return mSearchList.size();
            }
        } else {
            return 0;
        }
    }

    /**
     * Holds one row's views; the same class serves both layouts, and only ITEM rows read its
     * fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_background;
        private TextView tv_name;
        private TextView tv_age;
        private ImageView iv_gender;
        private RippleView rl_container;
        private TextView tv_distance;
        private TextView tv_time;
        private RelativeLayout search_item_con;

        public ViewHolder(View v) {
            super(v);
            iv_background = (ImageView) v.findViewById(R.id.iv_user_photo);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_age = (TextView) v.findViewById(R.id.tv_age);
            iv_gender = (ImageView) v.findViewById(R.id.iv_gender);
            // The ripple container is looked up by the id xxx and receives the setData click
            // listener.
            rl_container = (RippleView) v.findViewById(R.id.xxx);
            tv_distance = (TextView) v.findViewById(R.id.tv_distance);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            search_item_con = (RelativeLayout) v.findViewById(R.id.search_item_con);
        }
    }
}
