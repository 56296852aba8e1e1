package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the blocked users list (ban_list_row); BanListAdapter looks the views up after
 * inflating it.
 */
public final class BanListViewHolder extends RecyclerView.ViewHolder {
    public ImageView userPhotoImage;
    public TextView nameText;
    public TextView ageText;
    public ImageView genderIcon;
    public RelativeLayout unbanLayout;
    public TextView distanceText;
    public ImageView lineImage;
    public Button clearButton;

    public BanListViewHolder(View itemView) {
        super(itemView);
    }
}
