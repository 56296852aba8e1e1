/*
 * Caches the views of one chat message row so the code binding it can set the sender name, message
 * text, profile picture, attached image, map marker, time, date header, crown and VIP badges, and
 * the send-error icon and progress without repeating view lookups. All references are resolved
 * once in the constructor and stay fixed while the holder is recycled across rows.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.R;

public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView messageView;
    public final RelativeLayout profileLayout;
    public final ImageView profileImage;
    public final ImageView image;
    public final RelativeLayout messageLayout;
    public final ImageView mapIcon;
    public final TextView timeView;
    public final ImageView crownIcon;
    public final ImageView vipIcon;
    public final RelativeLayout dateLayout;
    public final TextView dateView;
    public final ImageView errorIcon;
    public final ProgressBar errorProgress;

    /**
     * Each lookup searches only the given item view; findViewById returns null for an id absent
     * from that layout, so binding code must allow null for any view a row layout leaves out.
     */
    public ChatMessageViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.tv_name);
        messageView = view.findViewById(R.id.tv_msg);
        profileLayout = view.findViewById(R.id.ll_profile);
        profileImage = view.findViewById(R.id.iv_profile_img);
        image = view.findViewById(R.id.iv_Img);
        messageLayout = view.findViewById(R.id.ll_msg);
        mapIcon = view.findViewById(R.id.iv_map);
        timeView = view.findViewById(R.id.tv_time);
        crownIcon = view.findViewById(R.id.iv_crown);
        vipIcon = view.findViewById(R.id.iv_vip);
        dateLayout = view.findViewById(R.id.ll_date);
        dateView = view.findViewById(R.id.tv_date);
        errorIcon = view.findViewById(R.id.iv_chat_error);
        errorProgress = view.findViewById(R.id.progress_chat_error);

    }
}
