package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the say edit list (say_list_edit_row): PhotoListAdapter looks the views up when it
 * creates the holder and binds the say, its photo and the check mark into them.
 */
public final class SayViewHolder2 extends RecyclerView.ViewHolder {
    public RelativeLayout sayListLayout;
    public ImageButton checkButton;
    public ImageView userPhotoImage;
    public TextView messageText;
    public TextView nameText;
    public TextView timeText;
    public TextView commentCountText;
    public TextView likeText;
    public RelativeLayout photoLayout;
    public ImageView photoImage;
    public TextView photoCountText;
    public ImageView iconPhotoImage;
    public RelativeLayout coverLayout;
    public RelativeLayout cover1Layout;

    public SayViewHolder2(View view) {
        super(view);
    }
}
