package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The header row of a club story with its comments (club_say_read_header_row): the writer, the
 * text, up to three photos, the likes and the share and report buttons.
 */
public final class ClubSayHeaderHolder extends RecyclerView.ViewHolder {
    public ImageView userPhoto;
    public TextView userName;
    public TextView time;
    public TextView message;
    public ImageView[] photos;
    public TextView likeCountSecond;
    public TextView likeCount;
    public TextView commentCount;
    public LinearLayout likeListContainer;
    public RelativeLayout sayLikeContainer;
    public RelativeLayout likeUserButton;
    public Button likeButton;
    public TextView defaultLikeText;
    public LinearLayout shareContainer;
    public ImageView policeButton;

    public ClubSayHeaderHolder(View itemView) {
        super(itemView);
    }
}
