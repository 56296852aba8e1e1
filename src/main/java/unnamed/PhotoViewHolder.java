package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a photo list row; its views are in the binding.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final PhotoItemBinding binding;

    public PhotoViewHolder(PhotoItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
