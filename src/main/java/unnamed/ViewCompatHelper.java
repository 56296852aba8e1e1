package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * View helpers shared by the behaviours and the toolbar wrapper.
 */
public final class ViewCompatHelper {
    /**
     * Per-view animator state, keyed weakly so that a view that goes away drops its entry.
     */
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewCompatHelper() {
    }

    /**
     * Announces the toolbar title as the accessibility pane title of its root view.
     */
    public static void applyTitle(View view, CharSequence title) {
        ViewCompat.setAccessibilityPaneTitle(view, title);
    }
}
