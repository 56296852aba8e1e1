/*
 * Lists users from LikeListInfo pages, with an optional trailing row that runs the More callback
 * given to the constructor when it is bound. setData appends or replaces users and records
 * hasMore; getItemCount reports no rows until a non-empty list is set. Binding a user row fills in
 * the photo, name, age, gender colors and distance color. Tapping the photo opens
 * UserProfileActivity after 300 ms, unless the user is the logged-in account.
 */
package emotion.onekm.adapter.say;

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
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.say.activity.SayLikeListActivity;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.SharedPreferenceManager;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SayLikeRecyclerViewAdapter extends RecyclerView.Adapter<SayLikeRecyclerViewAdapter.ViewHolder> {

    private static final String TAG = "CustomAdapter";
    private Context mContext;
    /**
     * Starts null. Because getItemCount reports 0 rows while it is null, the other row methods are
     * not asked about any row until setData has replaced it. An appending setData call therefore
     * needs an earlier replacing call.
     */
    private ArrayList<LikeListInfo.LikeInfo> likeArrayList;
    int hasMore;
    final int ITEM                      = 0;
    final int MORE                      = 1;
    SayLikeListActivity.More mMore;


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
            iv_background = v.findViewById(R.id.iv_user_photo);
            tv_name = v.findViewById(R.id.tv_name);
            tv_age   = v.findViewById(R.id.tv_age);
            iv_gender = v.findViewById(R.id.iv_gender);
            tv_distance   = v.findViewById(R.id.tv_distance);
            rl_container    = v.findViewById(R.id.xxx); // TODO : ripple
        }

    }

    /**
     * Initialize the dataset of the Adapter.
     *
     */
    public SayLikeRecyclerViewAdapter(SayLikeListActivity.More more) {
        this.mMore = more;
    }

    /**
     * Replacing adopts the caller's list object. hasMore is stored after the list changes, and the
     * full refresh redraws all rows, including whether the trailing load row exists.
     */
    public void setData(LikeListInfo likeInfo, boolean isLoadMore) {
        if(isLoadMore) {
            likeArrayList.addAll(likeInfo.likeList);
        } else {
            likeArrayList = (likeInfo.likeList);
        }
        this.hasMore = likeInfo.hasMore;
        notifyDataSetChanged();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Captured here and used during binding for Glide, resources, fonts and starting the
        // profile screen.
        mContext = viewGroup.getContext();
        View v ;
        if(viewType == ITEM) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.like_list_row, viewGroup, false);
        } else {
            // The load row uses refresh_row with the same holder class; binding returns before
            // touching its fields.
            v = LayoutInflater.from(mContext)
                    .inflate(R.layout.refresh_row, viewGroup, false);
        }

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // Only the extra row has this position. It runs mMore when one was given and binds no user
        // data.
        if(position == likeArrayList.size()) {
            if(mMore != null) mMore.run();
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

        // Only an 8-character birthday goes to DateTimeUtils; null, empty or any other length
        // shows the age field instead.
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
            viewHolder.iv_gender.setBackgroundResource(R.drawable.icon_profile_man);
            viewHolder.tv_age.setTextColor(mContext.getResources().getColor(R.color.gender_male));
        }
        viewHolder.tv_distance.setText(likeInfo.distanceStr);
        // The last matching check wins: "300m" stays close-colored, "4km" is first set close and
        // then reset to normal because it also contains "m", and text with "?" ends close-colored.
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
            // TODO : 색상 확인

        viewHolder.iv_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The login info is read at tap time, so the check reflects the current
                        // account. It calls equals on likeInfo.userId, so that id must be
                        // non-null.
                        if(likeInfo.userId.equals(SharedPreferenceManager.loadLoginInfo(mContext).userId)) {
                            // 자기 자신은 접속할 수 없다.
                            return;
                        }
                        Intent intent = new Intent(mContext, UserProfileActivity.class);
                        intent.putExtra("userID", likeInfo.userId);
                        mContext.startActivity(intent);
                        ((Activity)mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    }
                }, 300);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if(position >= likeArrayList.size()) return MORE;

        return ITEM;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // An unset or empty list gives no rows at all, even when hasMore is 1, so the load row
        // never appears on its own.
        if(likeArrayList == null || likeArrayList.size() <= 0 ) {
            return 0;
        } else {
            // For example, 5 users with hasMore 1 give 6 rows, and the 6th runs mMore when bound.
            if (hasMore == 1)
                return likeArrayList.size() + 1;
            else
                return likeArrayList.size();
        }
    }

}
