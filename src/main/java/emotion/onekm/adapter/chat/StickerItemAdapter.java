/*
 * Binds a list of sticker image URLs to rows of images. onCreateViewHolder inflates a row and
 * captures the parent's context. onBindViewHolder then loads the URL at that position into the
 * row's image with rounded corners and attaches a click handler built from this adapter and the
 * position.
 */
package emotion.onekm.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import emotion.onekm.R;
import emotion.onekm.model.sticker.OnStickerItemClickListener;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import unnamed.ActionClickListener;

/**
 * Shows the stickers of one pager page. A tap reports the sticker to the listener and stores its
 * URL as the most recent sticker (ActionClickListener).
 */
public class StickerItemAdapter extends RecyclerView.Adapter<StickerItemAdapter.ViewHolder> {
    /**
     * Set in onCreateViewHolder from the parent view, so it is null until the first row is
     * created; onBindViewHolder needs it for Glide and resources.
     */
    public Context mContext;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_sticker;
        public ViewHolder(View v) {
            super(v);
            iv_sticker = (ImageView)v.findViewById(R.id.iv_sticker);
        }
    }

    /**
     * The list passed to the constructor is held as is; a null list yields zero rows instead of
     * failing.
     */
    public ArrayList<String> mArrayStickerUrl;
    public OnStickerItemClickListener mOnStickerClickListener;

    public StickerItemAdapter(ArrayList<String> arrayStickerUrl, OnStickerItemClickListener onStickerItemListener){
        this.mArrayStickerUrl = arrayStickerUrl;
        mOnStickerClickListener = onStickerItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mContext = viewGroup.getContext();

        View view = LayoutInflater.from(mContext).inflate(R.layout.chat_sticker_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The corner radius is dimen dip_3 in pixels, with a zero margin, applied to all four
        // corners.
        Glide.with(mContext).load(mArrayStickerUrl.get(position))
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mContext.getResources().getDimensionPixelSize(R.dimen.dip_3), 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(viewHolder.iv_sticker);
        // A new listener is attached on every bind, so a recycled row reports the position it now
        // shows rather than its first one.
        viewHolder.iv_sticker.setOnClickListener(new ActionClickListener(this, position, (byte) 3));
    }

    @Override
    public int getItemCount() {
        return mArrayStickerUrl == null ? 0 : mArrayStickerUrl.size();
    }
}
