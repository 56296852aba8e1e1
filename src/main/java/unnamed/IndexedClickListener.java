package unnamed;

import android.view.View;

/**
 * A check-like option of a dialog (kind 1, MultiModeDialog's "don't show again"): each tap turns
 * the view's activated state over; the dialog reads it when it closes.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final byte kind;

    public IndexedClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        view.setActivated(!view.isActivated());
    }
}
