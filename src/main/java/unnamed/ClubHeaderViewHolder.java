/*
 * Holds a header cell's view; the constructor only passes itemView to RecyclerView.ViewHolder, so
 * container, textView and titleView stay null until something assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The header cell of the featured club grid (club_grid_row_event_header).
 */
public final class ClubHeaderViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView textView;
    public TextView titleView;

    public ClubHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
