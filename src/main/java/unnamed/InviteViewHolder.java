package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;

/**
 * Holds the views of an invite row; the adapters look them up and fill the fields. A club invite
 * list row (PhotoListAdapter) uses the person's photo, name, age, distance and online state; an
 * invite message in a chat (ChatMessageAdapter) uses the message, time, club and date views.
 */
public final class InviteViewHolder extends RecyclerView.ViewHolder {
    public RippleView rippleView;
    public ImageView checkImage;
    public ImageView firstPhoto;
    public ImageView genderImage;
    public TextView nameText;
    public TextView ageText;
    public TextView distanceText;
    public ImageView onlineImage;
    public TextView onlineText;
    public TextView hourText;

    public TextView messageView;
    public TextView timeView;
    public RelativeLayout clubLayout;
    public RelativeLayout dateLayout;
    public TextView dateView;

    public InviteViewHolder(View itemView) {
        super(itemView);
    }
}
