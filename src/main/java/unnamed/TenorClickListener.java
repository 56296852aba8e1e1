package unnamed;

import android.view.View;

import emotion.onekm.ui.tenor.TenorGifActivity;

/**
 * Buttons of the GIF picker: kind 0 is cancel, which closes the picker without a result; kind 1
 * is the search icon, which runs the search for the field's text.
 */
public final class TenorClickListener implements View.OnClickListener {
    public final TenorGifActivity activity;
    public final byte kind;

    public TenorClickListener(TenorGifActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.searchGifs();
                return;
        }
    }
}
