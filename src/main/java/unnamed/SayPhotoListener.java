package unnamed;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Sizes a club story row's single photo once it has loaded: a strictly wider image gets the wide
 * frame, any other the thin one. Glide goes on to show the image either way.
 */
public final class SayPhotoListener implements RequestListener<Drawable> {
    public final ClubDetailAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public SayPhotoListener(ClubDetailAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        adapter.applyThumbSize(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), ((ClubSayViewHolder) holder).sayPhoto1);
        return false;
    }
}
