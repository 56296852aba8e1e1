package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A comment row of a story (say_read_comment_row), holding the binding of its views; the row's
 * view is the binding's root.
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final ToolbarBinding binding;

    public CommentViewHolder(ToolbarBinding binding) {
        super((View) binding.root);
        this.binding = binding;
    }
}
