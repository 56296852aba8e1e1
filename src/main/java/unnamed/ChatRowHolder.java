package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the chat room list (chat_list_row); ChatRoomListAdapter looks the views up after
 * inflating it. A footer row leaves them null.
 */
public final class ChatRowHolder extends RecyclerView.ViewHolder {
    public RelativeLayout photoRipple;
    public ImageView userPhotoIcon;
    public TextView titleText;
    public TextView messageText;
    public TextView notiCountText;
    public TextView distanceText;
    public TextView timeText;
    public TextView ageText;
    public TextView userNumText;
    public ImageView onlineIcon;
    public ImageView genderIcon;
    public LinearLayout contentLayout;
    public ImageView line2Icon;
    public RelativeLayout talkListItem;

    public ChatRowHolder(View itemView) {
        super(itemView);
    }
}
