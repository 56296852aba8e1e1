package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import emotion.onekm.ui.tenor.TenorGifActivity;

/**
 * A tap on a GIF of TenorGifActivity's grid: the GIF's URL goes back to the chat as
 * "TenorGifUrl", which shows it in the preview, and the picker closes.
 */
public final class GifClickListener implements View.OnClickListener {
    public final GifViewHolder holder;
    public final String url;
    public final byte kind;

    public GifClickListener(GifViewHolder holder, String url, byte kind) {
        this.holder = holder;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TenorGifActivity activity = (TenorGifActivity) holder.adapter.context;
        Intent data = new Intent();
        data.putExtra("TenorGifUrl", url);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
