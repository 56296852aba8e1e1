/*
 * RecyclerView holder for one list row; its constructor only passes the row view to the
 * superclass, so every view field starts out null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkImage;
    public TextView titleText;
    public ImageView thumbnailImage;
    public TextView subtitleText;
    public ImageView badgeImage;
    public ImageView arrowImage;
    public RelativeLayout container;

    public ItemViewHolder(View view) {
        super(view);
    }
}
