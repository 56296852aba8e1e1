package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder with an {@link ImageView} and a {@link Button}.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
	public Button button;

    public MediaViewHolder(View itemView) {
        super(itemView);
    }
}
