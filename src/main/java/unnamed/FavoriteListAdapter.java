/*
 * Adapts favorite list pages for one tab of the favorite list screen. setData fills or extends the
 * list from a LikeListInfo and records whether more pages exist. While they do, an extra trailing
 * row is shown, and binding it calls the activity's selectTab for the tab on screen. Each user row
 * shows photo, name, age, gender and distance, and tapping the photo opens that user's profile.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import emotion.onekm.R;
import emotion.onekm.model.profile.LikeListInfo;
import emotion.onekm.ui.profile.activity.ProfileFavoriteListActivity;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.utils.DateTimeUtils;

import java.util.ArrayList;

/**
 * One tab of ProfileFavoriteListActivity: the users of the favorite list pages, plus a load-more
 * row while nextPageState is 1. nextCursor is the id the next page starts after.
 */
public final class FavoriteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: ITEM for a user row, MORE for the trailing load-more row.
     */
    private static final int ITEM = 0;
    private static final int MORE = 1;

    public final ProfileFavoriteListActivity activity;
    public ArrayList<LikeListInfo.LikeInfo> items = new ArrayList<>();
    /**
     * Only the value 1 adds the load-more row; any other value shows just the users.
     */
    public int nextPageState;
    public String nextCursor;

    public FavoriteListAdapter(ProfileFavoriteListActivity activity) {
        this.activity = activity;
    }

    /**
     * loadMore appends the page; otherwise the page replaces the list.
     */
    public void setData(LikeListInfo info, boolean loadMore) {
        nextPageState = info.hasMore;
        nextCursor = info.untilId;
        if (loadMore) {
            items.addAll(info.likeList);
        } else {
            // The adapter keeps the page's own list object, so a later loadMore call appends into
            // info.likeList itself.
            items = info.likeList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the end of items is the load-more row. With 20 users and
        // nextPageState 1, the count is 21 and position 20 is MORE.
        return position >= items.size() ? MORE : ITEM;
    }

    @Override
    public int getItemCount() {
        return nextPageState == 1 ? items.size() + 1 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == ITEM ? R.layout.like_list_row : R.layout.refresh_row;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding the load-more row asks the tab shown for its next page.
        if (position == items.size()) {
            activity.selectTab(activity.showingMe ? 1 : 0);
            return;
        }
        LikeListInfo.LikeInfo info = items.get(position);
        // A null entry returns before any view is set, so the holder keeps whatever it last
        // showed.
        if (info == null) return;

        View row = holder.itemView;
        ImageView photo = row.findViewById(R.id.iv_user_photo);
        TextView name = row.findViewById(R.id.tv_name);
        TextView age = row.findViewById(R.id.tv_age);
        ImageView gender = row.findViewById(R.id.iv_gender);
        TextView distance = row.findViewById(R.id.tv_distance);

        Glide.with(activity).load(info.userImagePath).into(photo);
        name.setText(info.userName);
        // Only an 8-character birthday is counted; anything else shows the age field.
        if (info.birthday == null || info.birthday.length() != 8) {
            age.setText(String.valueOf(info.age));
        } else {
            age.setText(String.valueOf(DateTimeUtils.getAgeFromBirthday(info.birthday)));
        }
        // gender 1 is female, anything else male.
        if (info.gender == 1) {
            gender.setBackgroundResource(R.drawable.icon_profile_woman);
            age.setTextColor(activity.getResources().getColor(R.color.gender_female));
        } else {
            gender.setBackgroundResource(R.drawable.icon_profile_man);
            age.setTextColor(activity.getResources().getColor(R.color.gender_male));
        }
        distance.setText(info.distanceStr);
        // Metres and unknown distances ("?") are near; kilometres are far.
        boolean far = info.distanceStr != null && info.distanceStr.contains("km") && !info.distanceStr.contains("?");
        // "3km" picks like_distance_normal, while "800m", "?km" or a null string pick
        // like_distance_close.
        distance.setTextColor(activity.getResources().getColor(far ? R.color.like_distance_normal : R.color.like_distance_close));

        // Each bind sets a new listener, so a recycled row opens the profile of the user it now
        // shows.
        photo.setOnClickListener(v -> {
            Intent intent = new Intent(activity, UserProfileActivity.class);
            intent.putExtra("userID", info.userId);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        });
    }
}
