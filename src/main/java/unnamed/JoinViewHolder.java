package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of a chat row that tells of someone joining or inviting (ChatMessageAdapter
 * looks them up and fills the fields): the member's photo and name, the message bubble, the time
 * and date, the join notice and the sub-button under it.
 */
public final class JoinViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView messageView;
    public RelativeLayout profileLayout;
    public ImageView profileImage;
    public ImageView image;
    public RelativeLayout messageLayout;
    public ImageView mapIcon;
    public TextView timeView;
    public ImageView crownIcon;
    public RelativeLayout dateLayout;
    public TextView dateView;
    public RelativeLayout joinLayout;
    public TextView noticeView;
    public RelativeLayout subLayout;
    public ImageView subIcon;
    public TextView subTextView;

    public JoinViewHolder(View itemView) {
        super(itemView);
    }
}
