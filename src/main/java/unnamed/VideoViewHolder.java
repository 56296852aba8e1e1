package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The attached video row of the say being written (say_write_video_row): its delete button.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public Button deleteButton;

    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
