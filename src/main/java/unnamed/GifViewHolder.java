/*
 * Holds one RecyclerView row that shows a GIF. It keeps the adapter and the Glide RequestManager
 * it was given and finds the row's ImageView once, at construction, so binding code can reuse it.
 * If the layout lacks R.id.gif_imageview, imageView is null.
 */
package unnamed;

import com.bumptech.glide.RequestManager;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.R;

/**
 * View holder for a single GIF item.
 */
public final class GifViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;
    public final ImageView imageView;
    public final RequestManager imageLoader;

    public GifViewHolder(
        MultiTypeAdapter adapter,
        View itemView,
        RequestManager imageLoader) {
        super (itemView);
        this.adapter = adapter;
        this.imageLoader = imageLoader;
        this.imageView = itemView.findViewById(R.id.gif_imageview);
    }
}
