/*
 * Global-layout listener whose action is chosen by kind, with the target cast to the class that
 * kind expects. Kind 0 clicks a spinner once and then unregisters. Kinds 2 and 4 only unregister
 * from a host view. Kinds 1, 3 and the default re-show or dismiss a popup depending on whether its
 * anchor is still visible. A target of the wrong class for its kind throws ClassCastException in
 * onGlobalLayout.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final byte kind;
    public final Object target;

    public GlobalLayoutDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                AppCompatSpinner spinner = (AppCompatSpinner) obj;
                // Shows the spinner's dropdown (with its text direction and alignment) unless it is
                // already showing.
                spinner.performClick();
                // Removing itself makes the click happen only on the first layout pass; if the
                // observer is null the listener stays registered.
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                } else {
                    return;
                }
            case 1:
                AnchoredPopup popup = (AnchoredPopup) obj;
                View view = popup.anchorView;
                // Dismisses when the anchor is detached or has no visible area; otherwise
                // getGlobalVisibleRect has just filled popup.visibleRect, which prepareLayout can
                // use.
                if (!view.isAttachedToWindow() || !view.getGlobalVisibleRect(popup.visibleRect)) {
                    popup.dismiss();
                    return;
                } else {
                    popup.prepareLayout();
                    popup.show();
                    return;
                }
            case 2:
                ((ListLayoutHost) obj).view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                return;
            case 3:
                NestedMenuPopup menuPopup = (NestedMenuPopup) obj;
                ArrayList shownMenus = menuPopup.shownMenus;
                if (menuPopup.isShowing()) {
                    // Only the first shown entry's modal flag is checked; with no shown entries
                    // nothing happens.
                    if (shownMenus.size() <= 0 || ((MenuEntry) shownMenus.get(0)).popup.modal) {
                        return;
                    }
                    View anchor = menuPopup.shownAnchor;
                    // A missing or hidden anchor dismisses the menu popup instead of re-showing
                    // it.
                    if (anchor == null || !anchor.isShown()) {
                        menuPopup.dismiss();
                        return;
                    }
                    int size = shownMenus.size();
                    // Calls show again on the popup of each shown entry, in list order.
                    for (int i = 0; i < size; i++) {
                        ((MenuEntry) shownMenus.get(i)).popup.show();
                    }
                    return;
                }
                return;
            case 4:
                ((ListLayoutHolder) obj).view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                return;
            default:
                SingleMenuPopup singlePopup = (SingleMenuPopup) obj;
                ListPopup listPopup = singlePopup.popup;
                // Skipped when not showing or when the popup is modal.
                if (singlePopup.isShowing() && !listPopup.modal) {
                    View shownAnchor = singlePopup.shownAnchor;
                    if (shownAnchor == null || !shownAnchor.isShown()) {
                        singlePopup.dismiss();
                        return;
                    } else {
                        listPopup.show();
                        return;
                    }
                }
                return;
        }
    }
}
