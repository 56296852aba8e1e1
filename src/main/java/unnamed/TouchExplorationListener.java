/*
 * Reacts to touch exploration turning on or off by setting how important the owner's view is to
 * accessibility. It does so only when the owner's text view exists and has input type 0.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AlphaHolder owner;

    public TouchExplorationListener(AlphaHolder owner) {
        this.owner = owner;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {

        AlphaHolder layout = this.owner;
        TextView textView = layout.textView;
        if (textView != null) {
            // A text view with any nonzero input type keeps its current accessibility setting.
            if (textView.getInputType() != 0) {
                return;
            }
            // In View's constants, 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is
            // IMPORTANT_FOR_ACCESSIBILITY_YES, so the view is hidden from accessibility services
            // while touch exploration is on.
            layout.view.setImportantForAccessibility(z ? 2 : 1);
        }

    }
}
