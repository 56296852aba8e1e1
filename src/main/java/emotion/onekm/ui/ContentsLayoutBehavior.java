/*
 * Positions a content view below an AppBarLayout so it follows the header as HeaderScrollBehavior
 * moves it. The content's offset is the header's offset plus its height, and it is applied through
 * the shared OffsetHelper, or queued in pendingOffset before the first layout. When the content's
 * height is match_parent, it is measured to fill the space left once the header is fully scrolled
 * away. Layout itself is delegated to ViewOffsetBehavior.
 */
package emotion.onekm.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.WeakHashMap;

import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams;
import unnamed.LayoutBehavior;
import unnamed.ViewCompatHelper;

public class ContentsLayoutBehavior extends ViewOffsetBehavior<View> {
    public ContentsLayoutBehavior() { }

    public ContentsLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dependsOn(View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public final boolean onDependencyChanged(CoordinatorLayout parent, View child, View dependency) {
        CoordinatorLayout.Behavior behavior = ((LayoutParams) dependency.getLayoutParams()).getBehavior();
        // Only a header driven by HeaderScrollBehavior moves the content; any other behavior
        // leaves it where it is.
        if (behavior instanceof HeaderScrollBehavior) {
            HeaderScrollBehavior headerScrollBehavior = (HeaderScrollBehavior) behavior;
            // A header not laid out yet counts as unshifted.
            int offset = headerScrollBehavior.viewOffsetHelper != null ? headerScrollBehavior.viewOffsetHelper.offsetTop : 0;
            // Example: header offset -60 and height 200 give target 140.
            int target = offset + dependency.getHeight();
            if (viewOffsetHelper != null) {
                if (viewOffsetHelper.offsetTop != target) {
                    viewOffsetHelper.offsetTop = target;
                    View view = (View) viewOffsetHelper.view;
                    // The view's top minus layoutTop is its current shift. If it sits 200 below
                    // layoutTop and the target is 140, delta is -60.
                    int delta = target - (view.getTop() - viewOffsetHelper.layoutTop);
                    WeakHashMap viewMap = ViewCompatHelper.viewMap;
                    view.offsetTopAndBottom(delta);
                }
            } else {
                // Before the first layout there is no helper, so the target waits in pendingOffset
                // until onLayoutChild applies it.
                pendingOffset = target;
            }
        }
        return false;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        super.onLayoutChild(parent, child, layoutDirection);

        return true;
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int widthMeasureSpec, int widthUsed, int heightUsed) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // -1 is MATCH_PARENT; other heights use the default measurement.
        if (lp.height == -1) {
            List<View> dependencies = parent.getDependencies(child);
            if (!dependencies.isEmpty()) {
                View dependency = null;
                for (int i = 0, z = dependencies.size(); i < z; i++) {
                    View tempView = dependencies.get(i);
                    if (tempView instanceof AppBarLayout) {
                        dependency = tempView;
                        break;
                    }
                }
                if (dependency != null) {
                    WeakHashMap viewMap = ViewCompatHelper.viewMap;
                    // Until the header is laid out, false is returned so CoordinatorLayout
                    // measures the child itself.
                    if (dependency.isLaidOut()) {
                        // Integer.MIN_VALUE is the AT_MOST MeasureSpec mode. Example: parent 1000,
                        // header 300 and scroll range 200 allow up to 900. heightUsed is passed as
                        // 0.
                        parent.onMeasureChild(child, widthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(parent.getHeight() - dependency.getMeasuredHeight() + ((AppBarLayout) dependency).getTotalScrollRange(), Integer.MIN_VALUE), 0);
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }
}
