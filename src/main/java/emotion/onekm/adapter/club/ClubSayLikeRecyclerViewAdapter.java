/*
 * Shows the users who liked a club post as rows with photo, name, age, gender icon and distance,
 * plus a trailing refresh row when the server reports more. setData replaces or appends the
 * LikeInfo page and notifies the view; getItemCount and getItemViewType add an extra position at
 * index size while hasMore is true, and binding that position runs the activity's More callback to
 * fetch the next page. Tapping a photo opens the liker's profile after a 300 ms delay, except for
 * the signed-in user's own entry.
 */
package emotion.onekm.adapter.club;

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
import emotion.onekm.model.club.ClubSayLikeListInfo;
import emotion.onekm.ui.club.activity.ClubSayLikeListActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.utils.DateTimeUtils;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.SharedPreferenceManager;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/*
 * RecyclerViewAdapter for ClubSayLikeList
 *
 * */
public class ClubSayLikeRecyclerViewAdapter extends RecyclerView.Adapter<ClubSayLikeRecyclerViewAdapter.ViewHolder> {

    private static final String TAG = "CustomAdapter";
    /**
     * Row type codes; onCreateViewHolder compares against the literal 0, so any type other than
     * ITEM inflates the refresh row.
     */
    final int ITEM = 0;
    final int MORE = 1;

    /**
     * Callback run whenever the refresh row is bound; may be null, in which case the row shows but
     * loads nothing.
     */
    ClubSayLikeListActivity.More mMore;

    private Context mContext;

    /**
     * Null until the first setData call; getItemCount returns 0 while it is null or empty, so no
     * rows are bound before data arrives.
     */
    private ArrayList<ClubSayLikeListInfo.LikeInfo> likeArrayList;
    boolean hasMore;

    /**
     * Provide a suitable constructor (depends on the kind of dataset)
     */
    public ClubSayLikeRecyclerViewAdapter(ClubSayLikeListActivity.More more) {
        mMore = more;
    }


    /**
     * Replaces the list, or with isAddMode appends the new page to it, and then updates hasMore
     * and redraws. Append mode needs a list from an earlier replacing call.
     */
    public void setData(ClubSayLikeListInfo info, boolean isAddMode) {
        if (isAddMode) {
            likeArrayList.addAll(info.likeList);
        } else {
            likeArrayList = info.likeList;
        }
        hasMore = info.hasMore;
        notifyDataSetChanged();
    }

    @Override
    public ClubSayLikeRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mContext = parent.getContext();
        // Create a new view.
        View v = (viewType == 0) ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.like_list_row, parent, false) : LayoutInflater.from(parent.getContext())
                .inflate(R.layout.refresh_row, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The refresh row sits at index size and only exists while hasMore is true, e.g. 20 likes
        // give 21 rows and binding position 20 asks for the next page. This runs every time that
        // row is bound again.
        if (position == likeArrayList.size()) {
            if (mMore != null) {
                mMore.run();
            }
            return;
        }

        final ClubSayLikeListInfo.LikeInfo likeInfo = likeArrayList.get(position);

        // A null entry in the server list leaves the row unbound rather than failing.
        if (likeInfo == null) {
            return;
        }

        // Get element from your dataset at this position and replace the contents of the view
        // with that element

        Glide.with(mContext)
                .load(likeInfo.photoUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                        mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0,
                        RoundedCornersTransformation.CornerType.ALL)))
                .into(holder.iv_background);

        holder.tv_name.setText(likeInfo.name);

        // Uses the server age unless birthday is an 8-character string, in which case the age is
        // computed from it by DateTimeUtils.
        if (likeInfo.birthday == null || "".equals(likeInfo.birthday) || likeInfo.birthday.length() != 8) {
            holder.tv_age.setText(likeInfo.age + "");

        } else {
            String age = "" + DateTimeUtils.getAgeFromBirthday(likeInfo.birthday);
            holder.tv_age.setText(age + "");
        }

        holder.tv_age.setTypeface(FontManager.getRegular(mContext));

        // gender 1 picks the female icon and colour; any other value falls back to the male ones.
        if (likeInfo.gender == 1) {
            holder.iv_gender.setBackgroundResource(R.drawable.icon_profile_woman);
            holder.tv_age.setTextColor(mContext.getResources().getColor(R.color.gender_female));
        } else {
            holder.iv_gender.setBackgroundResource(R.drawable.icon_profile_man);
            holder.tv_age.setTextColor(mContext.getResources().getColor(R.color.gender_male));
        }

        holder.tv_distance.setText(likeInfo.distance);


        // The three checks run in order and the last match wins: "350m" ends close-coloured,
        // "1.2km" first matches "m" and then "km", ending normal, and any text with "?" ends
        // close-coloured.
        if (likeInfo.distance.contains("m")) {
            holder.tv_distance.setTextColor(mContext.getResources().getColor(R.color.like_distance_close));
        } else {
            holder.tv_distance.setTextColor(mContext.getResources().getColor(R.color.like_distance_normal));
        }

        if (likeInfo.distance.contains("km")) {
            holder.tv_distance.setTextColor(mContext.getResources().getColor(R.color.like_distance_normal));
        }

        if (likeInfo.distance.contains("?")) {
            holder.tv_distance.setTextColor(mContext.getResources().getColor(R.color.like_distance_close));
        }


        holder.iv_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (("" + likeInfo.id).equals(SharedPreferenceManager.loadLoginInfo(mContext).userId)) { // 자신의 좋아요를 누르는거 방지
                            return;
                        }

                        Intent intent = new Intent(mContext, UserProfileActivity.class);
                        intent.putExtra("userID", "" + likeInfo.id);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                    }
                }, 300);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {

        // Any position from size onward is the refresh row.
        if (position >= likeArrayList.size()) {
            return MORE;
        }

        return ITEM;
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Refresh button
        return (likeArrayList != null && likeArrayList.size() > 0) ? (hasMore) ? likeArrayList.size() + 1 : likeArrayList.size() : 0;
    }


    /**
     * Holds the row views looked up once per inflated row; rl_container is looked up but not used
     * by the binding code.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_background;
        private TextView tv_name;
        private TextView tv_age;
        private TextView tv_distance;
        private ImageView iv_gender;
        private RippleView rl_container;

        public ViewHolder(View view) {
            super(view);
            iv_background = (ImageView) view.findViewById(R.id.iv_user_photo);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_age = (TextView) view.findViewById(R.id.tv_age);
            iv_gender = (ImageView) view.findViewById(R.id.iv_gender);
            tv_distance = (TextView) view.findViewById(R.id.tv_distance);
            rl_container = (RippleView) view.findViewById(R.id.xxx);
        }
    }
}
