/*
 * Holds a photo row binding and its three image views.
 */
package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageStripViewHolder extends RecyclerView.ViewHolder {
    public final FragmentPhotoBinding binding;

    public final ImageView[] imageViews;

    public ImageStripViewHolder(FragmentPhotoBinding binding) {
        super(binding.root);
        this.binding = binding;
        // The order is first, second, third, so indexes 0 to 2 address the views in that order.
        this.imageViews = new ImageView[]{(ImageView) binding.firstImage, (ImageView) binding.secondImage, (ImageView) binding.thirdImage};
    }
}
