package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A chat row that shows nothing (chat_empty_detail_row), for messages the chat does not draw. */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
