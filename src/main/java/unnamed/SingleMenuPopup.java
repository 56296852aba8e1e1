package unnamed;

import android.view.View;

/**
 * A menu shown in one list popup, anchored to {@link #shownAnchor}; GlobalLayoutDispatcher moves it
 * after each layout, or dismisses it when the anchor is gone.
 */
public final class SingleMenuPopup {
    public final ListPopup popup;
    public View shownAnchor;

    public SingleMenuPopup(ListPopup popup) {
        this.popup = popup;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
