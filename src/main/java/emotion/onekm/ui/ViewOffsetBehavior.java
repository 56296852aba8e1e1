/*
 * Base behavior that lays a child out normally and then shifts it vertically by a stored offset.
 * An OffsetHelper keeps the laid-out top (layoutTop) and the wanted offset (offsetTop); subclasses
 * move the view by changing offsetTop and offsetting the view by the difference. An offset
 * requested before the first layout is kept in pendingOffset and applied here once the helper
 * exists.
 */
package emotion.onekm.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

import unnamed.LayoutBehavior;
import unnamed.OffsetHelper;
import unnamed.ViewCompatHelper;

public class ViewOffsetBehavior<V extends View> extends LayoutBehavior {

    public int pendingOffset;

    public OffsetHelper viewOffsetHelper;

    public ViewOffsetBehavior() {
        super();
        pendingOffset = 0;
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) { }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The parent lays the child out first, so getTop reflects the new layout position before
        // it is recorded.
        parent.onLayoutChild(child, layoutDirection);

        if (viewOffsetHelper == null) {
            viewOffsetHelper = new OffsetHelper(child);
        }

        View w = (View) viewOffsetHelper.view;
        viewOffsetHelper.layoutTop = w.getTop();

        // layoutTop was just set to the current top, so this delta equals offsetTop. An offset of
        // -40 moves the fresh layout up by 40.
        final int offsetDelta = viewOffsetHelper.offsetTop - (w.getTop() - viewOffsetHelper.layoutTop);

        WeakHashMap hashMap = ViewCompatHelper.viewMap;
        w.offsetTopAndBottom(offsetDelta);

        // A pending value of 0 cannot be told apart from none, so it is skipped. It is cleared
        // after use so it is applied only once.
        if (pendingOffset != 0) {
            if (viewOffsetHelper.offsetTop != pendingOffset) {
                viewOffsetHelper.offsetTop = pendingOffset;
                View view = (View) viewOffsetHelper.view;
                view.offsetTopAndBottom(pendingOffset - (view.getTop() - viewOffsetHelper.layoutTop));
            }
            pendingOffset = 0;
        }
        return true;
    }
}
