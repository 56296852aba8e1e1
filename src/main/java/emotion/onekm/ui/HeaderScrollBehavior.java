/*
 * Scrolls an AppBarLayout header through nested scrolling. Pre-scroll deltas add up until they
 * pass the touch slop. After that, each dy moves the header between 0 and minus its total scroll
 * range, and only the part applied is consumed. Nested scrolls are accepted only on the "Today"
 * sub-screen of main index 0. Stopping a vertical scroll resets the drag state for the next
 * gesture.
 */
package emotion.onekm.ui;

import emotion.onekm.define.GlobalVariable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.WeakHashMap;

import unnamed.ViewCompatHelper;

public class HeaderScrollBehavior extends ViewOffsetBehavior<AppBarLayout> {
    public int touchSlop;

    /**
     * Set once the accumulated distance reaches touchSlop; cleared only in onStopNestedScroll.
     */
    public boolean isBeingDragged;

    /**
     * Sum of dy values seen before dragging starts, in either direction.
     */
    public int dragDistance;

    public HeaderScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * touchSlop stays 0 here, so the first pre-scroll already starts dragging.
     */
    public HeaderScrollBehavior() { }

    @Override
    public final boolean dependsOn(View child, View dependency) {
        // The header follows no other view; ContentsLayoutBehavior depends on it instead.
        return false;
    }

    @Override
    public final boolean onDependencyChanged(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        super.onLayoutChild(parent, child, layoutDirection);

        return true;
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int widthMeasureSpec, int widthUsed, int heightUsed) {
        return false;
    }

    @Override
    public final boolean acceptsNestedScroll(View child, View target) {
        // The sub-screen name is looked up by the main index, which the first test has already
        // fixed at 0.
        return GlobalVariable.sMainFragmentIndex == 0 && GlobalVariable.sSubFragmentIndex[GlobalVariable.sMainFragmentIndex].equals("Today");
    }

    @Override
    public final void onNestedPreScroll(View child, View target, int dy, int[] consumed) {
        if (!isBeingDragged) {
            dragDistance += dy;
            if (Math.abs(dragDistance) >= touchSlop) {
                isBeingDragged = true;
                // Stops the scrolling view's parents from taking the touch stream once the header
                // is being dragged.
                target.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        if (isBeingDragged && dy != 0) {
            final int minOffset = -((AppBarLayout) child).getTotalScrollRange();
            final int currentOffset = viewOffsetHelper != null ? viewOffsetHelper.offsetTop : 0;
            // Example: range 200, offset -50, dy 80 gives -130 and consumes 80. With dy 200 the
            // result clamps to -200, consuming 150 and leaving 50 for the scrolling view.
            int newOffset = Math.min(Math.max(minOffset, currentOffset - dy), 0);
            consumed[1] = currentOffset - newOffset;

            if (viewOffsetHelper != null) {
                if (viewOffsetHelper.offsetTop != newOffset) {
                    viewOffsetHelper.offsetTop = newOffset;
                    View view = (View) viewOffsetHelper.view;
                    int delta = newOffset - (view.getTop() - viewOffsetHelper.layoutTop);
                    WeakHashMap viewMap = ViewCompatHelper.viewMap;
                    view.offsetTopAndBottom(delta);
                }
            } else {
                // Before the first layout the offset is queued for onLayoutChild.
                pendingOffset = newOffset;
            }
        }
    }

    @Override
    public final boolean onStopNestedScroll(int axes, View child) {
        // 2 is the vertical scroll axis flag.
        if ((axes & 2) != 0) {
            isBeingDragged = false;
            dragDistance = 0;
            return true;
        }
        return false;
    }
}
