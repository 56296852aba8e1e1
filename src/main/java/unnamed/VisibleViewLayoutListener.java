/*
 * On each layout change, passes the watched view to the owner if that view is visible; the
 * callback's own view argument and bounds are ignored.
 */
package unnamed;

import android.view.View;

public final class VisibleViewLayoutListener implements View.OnLayoutChangeListener {
    public final VisibilityOwner owner;
    public final View view;

    public VisibleViewLayoutListener(VisibilityOwner owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View currentView = this.view;
        // 0 is View.VISIBLE, so INVISIBLE and GONE views are skipped.
        if (currentView.getVisibility() == 0) {
            this.owner.onVisible(currentView);
        }
    }
}
