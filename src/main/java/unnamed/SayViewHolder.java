/*
 * Holds the child views of one RecyclerView row. They are looked up once when the holder is built,
 * so binding code can set text and images without searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.R;

/**
 * The fields are public and final, so an adapter reads them directly and cannot replace them after
 * construction.
 */
public final class SayViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView userPhoto;
    public final RelativeLayout rootLayout;
    public final TextView timeText;
    public final TextView messageText;
    public final ImageView replyIcon;
    public final RelativeLayout sayContentLayout;
    public final ImageView optionIcon;
    public final ImageView stickerIcon;
    public final ImageView lineIcon;
    public final ImageView lineSecondIcon;

    /**
     * Each view is found by its R.id. If the inflated layout lacks an id, findViewById returns
     * null. That field then stays null, and the first use while binding throws a
     * NullPointerException.
     */
    public SayViewHolder(View view) {
        super(view);
        rootLayout = ((RelativeLayout) view.findViewById(R.id.xxx));
        userPhoto = ((ImageView) view.findViewById(R.id.iv_user_photo));
        nameText = ((TextView) view.findViewById(R.id.tv_name));
        timeText = ((TextView) view.findViewById(R.id.tv_time));
        messageText = ((TextView) view.findViewById(R.id.tv_message));
        replyIcon = ((ImageView) view.findViewById(R.id.iv_say_reply));
        sayContentLayout = ((RelativeLayout) view.findViewById(R.id.rl_say_content));
        optionIcon = ((ImageView) view.findViewById(R.id.iv_option));
        stickerIcon = ((ImageView) view.findViewById(R.id.iv_sticker));
        lineIcon = ((ImageView) view.findViewById(R.id.iv_line));
        lineSecondIcon = ((ImageView) view.findViewById(R.id.iv_line_second));
    }
}
