package unnamed;

import android.view.View;

/**
 * Keeps a vertical offset for a view that its behavior applies after each layout: layoutTop is
 * the view's top as laid out, offsetTop the offset wanted from it.
 */
public final class OffsetHelper {
    public final View view;
    public int layoutTop;
    public int offsetTop;

    public OffsetHelper(View view) {
        this.view = view;
    }
}
