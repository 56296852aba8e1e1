/*
 * Wraps a view in a FrameLayout and keeps it as a CollapsibleActionView; a view that is not one
 * makes the constructor throw ClassCastException before the view is added.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class ActionViewContainer extends FrameLayout implements CollapsibleItemView {
    public final CollapsibleActionView actionView;

    public ActionViewContainer(View actionView) {
        super(actionView.getContext());
        this.actionView = (CollapsibleActionView) actionView;
        this.addView(actionView);
    }
}
