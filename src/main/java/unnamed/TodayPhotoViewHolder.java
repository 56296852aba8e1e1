package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a "Today" photo row; its views are in the binding.
 */
public final class TodayPhotoViewHolder extends RecyclerView.ViewHolder {
    public final TodayPhotoBinding binding;

    public TodayPhotoViewHolder(TodayPhotoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
