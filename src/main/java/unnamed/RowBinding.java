package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import emotion.onekm.R;

/**
 * The load-more row (refresh_row): a spinner and nothing to bind, so only its root is kept.
 */
public final class RowBinding {
    public final View root;

    private RowBinding(View root) {
        this.root = root;
    }

    /** Inflates refresh_row for parent without attaching it; the RecyclerView adds it. */
    public static RowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new RowBinding(inflater.inflate(R.layout.refresh_row, parent, false));
    }
}
