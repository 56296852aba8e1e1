package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * A list popup as wide as its anchor view; visibleRect receives the anchor's visible part when
 * GlobalLayoutDispatcher checks it after a layout.
 */
public final class AnchoredPopup extends ListPopup {
    public final View anchorView;
    public final Rect visibleRect = new Rect();

    public AnchoredPopup(Context context, View anchorView) {
        super(context);
        this.anchorView = anchorView;
        setAnchorView(anchorView);
    }

    /** Sizes the popup to the anchor's current width before it is shown. */
    public void prepareLayout() {
        setWidth(anchorView.getWidth());
    }
}
