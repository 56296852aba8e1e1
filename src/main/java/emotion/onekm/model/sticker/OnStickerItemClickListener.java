/*
 * Callback for a sticker click, giving the clicked view, its position and sticker id.
 */
package emotion.onekm.model.sticker;

import android.view.View;

public interface OnStickerItemClickListener {
    public void onItemClick(View v, int position, String stickerId);
}
