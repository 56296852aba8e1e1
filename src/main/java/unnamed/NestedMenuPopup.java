package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A menu whose submenus open in further popups: shownMenus holds the shown levels, the first one
 * anchored to {@link #shownAnchor}.
 */
public final class NestedMenuPopup {
    public final ArrayList<MenuEntry> shownMenus = new ArrayList<>();
    public View shownAnchor;

    public boolean isShowing() {
        return !shownMenus.isEmpty() && shownMenus.get(0).popup.isShowing();
    }

    /** Dismisses every shown level, the innermost first. */
    public void dismiss() {
        for (int i = shownMenus.size() - 1; i >= 0; i--) {
            shownMenus.get(i).popup.dismiss();
        }
        shownMenus.clear();
    }
}
