package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A club cell of the club grids (club_grid_row, club_my_grid_row, club_grid_row_event);
 * ClubGridAdapter looks the views up after inflating it. A row without a view leaves it null.
 */
public final class ClubViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public TextView groupCountView;
    public TextView distanceView;
    public TextView numberView;
    public LinearLayout memberLayout;
    public RelativeLayout leaderLayout;
    public RelativeLayout helperLayout;
    public RelativeLayout container;
    public ImageView categoryIcon;
    public ImageView premiumIcon;
    public View activatedView;

    public ClubViewHolder(View itemView) {
        super(itemView);
    }
}
