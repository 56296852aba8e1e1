/*
 * Binds the views of the item_club_today_bidding_item layout to typed fields for one list item,
 * with a LinearLayout as the root. Callers either use an inflate overload, which creates the
 * layout and passes it to bind, or hand a view they already inflated straight to bind. bind looks
 * up eight descendant views by id in a fixed order and stops at the first one it cannot find. Only
 * when every lookup succeeds does it build the immutable binding.
 */
package emotion.onekm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emotion.onekm.R;

public final class ItemClubTodayBiddingItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout itemBackground;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout rlItemCon;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvRanking;

    @NonNull
    public final TextView tvRankingText;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to get an instance is bind, which has already checked that every
     * argument was found.
     */
    private ItemClubTodayBiddingItemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout itemBackground, @NonNull ImageView ivIcon,
            @NonNull LinearLayout rlItemCon, @NonNull TextView tvPoint, @NonNull TextView tvRanking,
            @NonNull TextView tvRankingText, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.itemBackground = itemBackground;
        this.ivIcon = ivIcon;
        this.rlItemCon = rlItemCon;
        this.tvPoint = tvPoint;
        this.tvRanking = tvRanking;
        this.tvRankingText = tvRankingText;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClubTodayBiddingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater has no container to build the root's layout parameters
        // from, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClubTodayBiddingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // parameters and the addView below attaches the view. When attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_club_today_bidding_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClubTodayBiddingItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the id that
        // failed, so the error below names the first missing view in lookup order.
        missingId: {
            id = R.id.item_background;
            // findChildViewById searches the views below rootView, so only child views can satisfy
            // these lookups.
            RelativeLayout itemBackground = ViewBindings.findChildViewById(rootView, id);
            if (itemBackground == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.rl_item_con;
            LinearLayout rlItemCon = ViewBindings.findChildViewById(rootView, id);
            if (rlItemCon == null) {
                break missingId;
            }

            id = R.id.tv_point;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_ranking;
            TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvRanking == null) {
                break missingId;
            }

            id = R.id.tv_ranking_text;
            TextView tvRankingText = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, for example
            // when bind gets a view from another layout.
            return new ItemClubTodayBiddingItemBinding((LinearLayout) rootView, itemBackground,
                    ivIcon, rlItemCon, tvPoint, tvRanking, tvRankingText, tvTime, tvTitle);
        }
        // Example: if item_background and iv_icon are found but rl_item_con is not, id is
        // R.id.rl_item_con here, the last five lookups never run, and the message ends with a
        // resource name of the form package:id/rl_item_con.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
