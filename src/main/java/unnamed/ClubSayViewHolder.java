package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A story row of the club screen (club_say_row): ClubDetailAdapter looks its views up when it
 * creates the holder and fills the fields.
 */
public final class ClubSayViewHolder extends RecyclerView.ViewHolder {
    public ImageView userPhoto;
    public TextView userName;
    public TextView timeText;
    public ImageView sayPhoto1;
    public ImageView sayPhoto2;
    public ImageView sayPhoto3;
    public TextView messageText;
    public TextView likeText;
    public TextView commentCountText;
    public ImageView likeIcon;
    public LinearLayout shareLayout;
    public LinearLayout likeLayout;
    public LinearLayout commentLayout;
    public LinearLayout photoLayout;
    public LinearLayout sayLayout;
    public LinearLayout menuLayout;
    public View bottomSpace;

    public ClubSayViewHolder(View itemView) {
        super(itemView);
    }
}
