/*
 * View holder that only wraps a row view and exposes public icon, title, subtitle, badge and time
 * view slots, which nothing here ever fills.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {

    public ImageView iconView;

    public ItemViewHolder3(final View view) {
        super(view);
    }
    public TextView titleView;
    public TextView subtitleView;
    public ImageView badgeView;
    public TextView timeView;
}
