/*
 * Shows pages of users from a LikeListInfo result for either favorite or like lists, depending on
 * which More callback the caller passes. setData stores the page, the paging state (hasMore,
 * untilId) and a menu index. When hasMore is 1, getItemCount adds a trailing row whose binding
 * runs the stored callback instead of showing a user. Each user row loads a rounded photo, shows
 * an age taken from the birthday or from a given age, and colors the age by gender and the
 * distance by its unit. Tapping it opens UserProfileActivity after 300 ms and logs an analytics
 * event named from the callback type and the menu.
 */
package emotion.onekm.adapter.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import emotion.onekm.R;
import emotion.onekm.model.profile.LikeListInfo;
import emotion.onekm.ui.profile.activity.ProfileFavoriteListActivity;
import emotion.onekm.ui.profile.activity.ProfileLikeListActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ProfileLikeRecyclerViewAdapter extends RecyclerView.Adapter<ProfileLikeRecyclerViewAdapter.ViewHolder> {

    private static final String TAG = "CustomAdapter";
    private Context mContext;
    private ArrayList<LikeListInfo.LikeInfo> likeArrayList;
    /**
     * Only the value 1 adds the trailing load row in getItemCount; any other value leaves it out.
     */
    int hasMore;
    String untilId;
    ProfileFavoriteListActivity.More mMore;
    ProfileLikeListActivity.More mMore2;
    View.OnClickListener reCycler;
    /**
     * Chooses the analytics event name together with whether mMore is set.
     */
    private int mMenu;
    /**
     * Row types returned by getItemViewType: user rows versus the trailing load row.
     */
    final int ITEM                      = 0;
    final int MORE                      = 1;


    /**
     * Provide a reference to the type of views that you are using (custom ViewHolder)
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_age;
        private ImageView iv_gender;
        private TextView tv_distance;
        private ImageView iv_background;
        private RippleView rl_container;

        public ViewHolder(View v) {
            super(v);
            iv_background   = v.findViewById(R.id.iv_user_photo);
            tv_name         = v.findViewById(R.id.tv_name);
            tv_age          = v.findViewById(R.id.tv_age);
            iv_gender       = v.findViewById(R.id.iv_gender);
            tv_distance     = v.findViewById(R.id.tv_distance);
            rl_container    = v.findViewById(R.id.xxx); // TODO : ripple
        }
    }

    /**
     * Initialize the dataset of the Adapter.
     *
     */
    public ProfileLikeRecyclerViewAdapter(Context context) {
        this.mContext = context;
        this.likeArrayList = new ArrayList<>();
    }

    /**
     * Each call stores one callback: a non-null more wins, otherwise more2 is stored even if null,
     * and the other field keeps any earlier value. With isLoadMore the users are appended;
     * otherwise the adapter adopts the caller's list object itself, so later appends go into that
     * list.
     */
    public void setData(LikeListInfo likeInfo, ProfileFavoriteListActivity.More more, ProfileLikeListActivity.More more2, boolean isLoadMore, int menu) {
        if(more != null) {
            this.mMore      = more;
        } else {
            this.mMore2 = more2;
        }
        this.hasMore = likeInfo.hasMore;

        this.untilId = likeInfo.untilId;
        this.mMenu = menu;
        if(isLoadMore) {
            likeArrayList.addAll(likeInfo.likeList);
        } else {
            likeArrayList = (likeInfo.likeList);
        }
        notifyDataSetChanged();
    }

    public LikeListInfo.LikeInfo get(int position) {
        return this.likeArrayList.get(position);
    }

    public int getHasMore() { return hasMore; }

    public String getUntilId() { return untilId; }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v ;

        if(viewType == ITEM) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.like_list_row, viewGroup, false);
        } else {
            // The load row uses refresh_row but the same ViewHolder class; its fields are never
            // used, because binding returns early for that row.
            v = LayoutInflater.from(mContext)
                    .inflate(R.layout.refresh_row, viewGroup, false);
        }
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // Only the extra row added when hasMore is 1 has this position. Binding it runs mMore, or
        // mMore2 when mMore is unset, and fills no user data.
        if(position == likeArrayList.size()) {

            if (mMore != null) {
                mMore.run();
            } else {
                if(mMore2 != null) {
                    mMore2.run();
                }
            }

            return;
        }



        // Get element from your dataset at this position and replace the contents of the view
        // with that element
        final LikeListInfo.LikeInfo likeInfo = likeArrayList.get(position);


        if(likeInfo == null) return;

        Glide.with(mContext).load(likeInfo.userImagePath)
            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
            .into(viewHolder.iv_background);
        viewHolder.tv_name.setText(likeInfo.userName);

        // Only an 8-character birthday goes to DateTimeUtils. Null, empty or any other length
        // falls back to the age field, e.g. a 6-character value shows likeInfo.age.
        if(likeInfo.birthday == null || "".equals(likeInfo.birthday) || likeInfo.birthday.length() != 8) {
            String age = likeInfo.age + "";
            viewHolder.tv_age.setText(age + "");
        } else {
            String age = DateTimeUtils.getAgeFromBirthday(likeInfo.birthday) + "";
            viewHolder.tv_age.setText(age + "");
        }
        viewHolder.tv_age.setTypeface(FontManager.getRegular(mContext));

        // genderCode : 0 (남), 1(여)
        if(likeInfo.gender == 1) { // 여자일 때
            viewHolder.iv_gender.setBackgroundResource(R.drawable.icon_profile_woman);
            viewHolder.tv_age.setTextColor(mContext.getResources().getColor(R.color.gender_female));
        } else { // 남자일 때
            // Any gender value other than 1 gets the male icon and color.
            viewHolder.iv_gender.setBackgroundResource(R.drawable.icon_profile_man);
            viewHolder.tv_age.setTextColor(mContext.getResources().getColor(R.color.gender_male));
        }
        viewHolder.tv_distance.setText(likeInfo.distanceStr);
        viewHolder.tv_distance.setTypeface(FontManager.getRegular(mContext));
        // The checks run in order and the last match wins. "500m" matches only this one and stays
        // close-colored. "2.3km" also contains "m", so it is set close first and then reset to
        // normal. Any text containing "?" ends close-colored.
        if(likeInfo.distanceStr.contains("m")) {// 가까운 1km 이내일때
            viewHolder.tv_distance.setTextColor(mContext.getResources().getColor(R.color.like_distance_close));
        } else {
            viewHolder.tv_distance.setTextColor(mContext.getResources().getColor(R.color.like_distance_normal));
        }
        if(likeInfo.distanceStr.contains("km")) {// 먼 1km 이상일 때
            viewHolder.tv_distance.setTextColor(mContext.getResources().getColor(R.color.like_distance_normal));
        }
        if(likeInfo.distanceStr.contains("?")) {
            viewHolder.tv_distance.setTextColor(mContext.getResources().getColor(R.color.like_distance_close));
        }
        // Taps on the ripple container are forwarded to the photo, so both views share the click
        // handling below.
        viewHolder.rl_container.setOnClickListener(v -> viewHolder.iv_background.performClick());
        // TODO : 색상 확인

        viewHolder.iv_background.setOnClickListener(new View.OnClickListener() { // ripple로 Handler.postDelayed 구현
            @Override
            public void onClick(View v) {
                // A Handler made with no argument posts to the looper of the calling thread, here
                // the UI thread that delivered the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(mContext, UserProfileActivity.class);
                        intent.putExtra("userID", likeInfo.userId);
                        mContext.startActivity(intent);
                        ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);

                        String name = "";
                        // With mMore set, mMenu 0 gives MyProfileFavoriteMe and other values
                        // MyProfileFavoriteYou. Without it, mMenu 0 gives MyProfileLikeYou and
                        // other values MyProfileLikeMe.
                        if(mMore != null) {
                            if(mMenu == 0)
                                name = "MyProfileFavoriteMe";
                            else
                                name = "MyProfileFavoriteYou";
                        } else {
                            if (mMenu == 0)
                                name = "MyProfileLikeYou";
                            else
                                name = "MyProfileLikeMe";
                        }
                        AnalyticsManager.logEvent(mContext, "Profile", "StartView", name, null);
                    }
                }, 300);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the end of the list is treated as the load row.
        if(position >= likeArrayList.size()) return MORE;

        return ITEM;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {

        // For example, 10 users with hasMore 1 give 11 rows, and the 11th is the load row.
        if(hasMore == 1) {
            return likeArrayList.size() + 1;
        } else {
            return likeArrayList.size();
        }
    }
}
