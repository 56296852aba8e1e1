/*
 * RecyclerView adapter for a list of likes. Each data row shows a rounded photo, the name, an age
 * or day count, a gender badge and a coloured distance. When showFooter is set, one trailing
 * footer row follows, and binding it asks ClubSayLikeListActivity to load more. View type 0 is a
 * data row and type 1 is the footer. items and showFooter are set from outside, and context is
 * captured when views are created.
 */
package unnamed;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubSayLikeListInfo;
import emotion.onekm.ui.club.activity.ClubSayLikeListActivity;

import java.util.ArrayList;

public final class LikeListAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports 0 and the other callbacks are not reached
     * for it.
     */
    public ArrayList items;

    public Context context;
    /**
     * When true and items is non-empty, one extra position is added at the end for the footer row.
     */
    public boolean showFooter = false;

    public MultiRoleHandler listener;

    @Override
    public final int getItemCount() {
        // A null or empty list shows nothing, not even the footer. For example, 5 items with
        // showFooter give 6 positions, and the last one is the footer.
        if (this.items == null || this.items.size() <= 0) {
            return 0;
        } else {
            return this.showFooter ? this.items.size() + 1 : this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Any position at or past the item count is the footer, type 1.
        return position >= this.items.size() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder3 viewHolder = (ItemViewHolder3) holder;
        // Binding the footer is the load-more trigger. It sets loadMore on the listener's target
        // and calls loadLikes, so the target must be a ClubSayLikeListActivity.
        if (position == this.items.size()) {
            if (this.listener != null) {
                MultiRoleHandler handler = this.listener;
                ClubSayLikeListActivity activity = (ClubSayLikeListActivity) handler.target;
                activity.loadMore = true;
                activity.loadLikes();
            }
        } else {
            ClubSayLikeListInfo.LikeInfo info = (ClubSayLikeListInfo.LikeInfo) this.items.get(position);
            if (info != null) {
                RequestBuilder req = Glide.with(this.context)
                        .load(info.photoUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(this.context.getResources().getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL)));
                View resultView = viewHolder.iconView;
                View timeView = viewHolder.timeView;
                View subTitleView = viewHolder.subtitleView;
                req.into((ImageView) resultView);
                ((TextView) viewHolder.titleView).setText(info.name);
                // A birthday of exactly 8 characters is shown through AppUtils.daysSince, and
                // otherwise the age field is shown.
                if (info.birthday != null && !"".equals(info.birthday) && info.birthday.length() == 8) {
                    ((TextView) subTitleView).setText((new StringBuilder("" + AppUtils.daysSince(info.birthday))).append("").toString());
                } else {
                    ((TextView) subTitleView).setText((new StringBuilder(String.valueOf(info.age))).append("").toString());
                }

                // Gender 1 selects the female badge and colour, and every other value falls
                // through to the male branch.
                if (info.gender == 1) {
                    ((ImageView) viewHolder.badgeView).setBackgroundResource(2131231575);
                    ResourceUtils.setTextColor(this.context, R.color.gender_female, (TextView) subTitleView);
                } else {
                    ((ImageView) viewHolder.badgeView).setBackgroundResource(2131231571);
                    ResourceUtils.setTextColor(this.context, R.color.gender_male, (TextView) subTitleView);
                }

                ((TextView) timeView).setText(info.distance);
                // These checks run in order and the last match wins. "m" picks the close colour,
                // "km" (which also contains "m") switches back to normal, and "?" forces close. So
                // "3km" ends normal, "500m" ends close and "?km" ends close.
                if (info.distance.contains("m")) {
                    ResourceUtils.setTextColor(this.context, R.color.like_distance_close, (TextView) timeView);
                } else {
                    ResourceUtils.setTextColor(this.context, R.color.like_distance_normal, (TextView) timeView);
                }

                if (info.distance.contains("km")) {
                    ResourceUtils.setTextColor(this.context, R.color.like_distance_normal, (TextView) timeView);
                }

                if (info.distance.contains("?")) {
                    ResourceUtils.setTextColor(this.context, R.color.like_distance_close, (TextView) timeView);
                }

                // A click on the photo goes to LikeItemClickListener, which receives this row's
                // info.
                viewHolder.iconView.setOnClickListener(new LikeItemClickListener(this, info));
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context captured here is what onBindViewHolder later uses for Glide, resources and
        // colours.
        this.context = parent.getContext();
        View view;

        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            view = inflater.inflate(R.layout.like_list_row, parent, false);
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.refresh_row, parent, false);
        }

        // Both layouts go through the same lookups, and any id the inflated layout lacks comes
        // back null.
        ItemViewHolder3 viewHolder = new ItemViewHolder3(view);
        viewHolder.iconView = view.findViewById(R.id.iv_user_photo);
        viewHolder.titleView = view.findViewById(R.id.tv_name);
        viewHolder.subtitleView = view.findViewById(R.id.tv_age);
        viewHolder.badgeView = view.findViewById(R.id.iv_gender);
        viewHolder.timeView = view.findViewById(R.id.tv_distance);
        RelativeLayout layout = view.findViewById(R.id.xxx);
        return viewHolder;
    }
}
