package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * CoordinatorLayout behavior with the short callbacks the app's behaviors override: dependsOn
 * answers layoutDependsOn and onDependencyChanged onDependentViewChanged; a nested scroll starts
 * when acceptsNestedScroll allows it and onStopNestedScroll, which resets the drag for the new
 * gesture, takes its axes; onNestedPreScroll gets the vertical delta; onMeasureChild gets the
 * width spec and the used space. Each does nothing by default.
 */
public abstract class LayoutBehavior extends CoordinatorLayout.Behavior<View> {

    public LayoutBehavior() {
        super();
    }

    public LayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean dependsOn(View child, View dependency) {
        return false;
    }

    public boolean acceptsNestedScroll(View child, View target) {
        return false;
    }

    public boolean onStopNestedScroll(int axes, View child) {
        return false;
    }

    public void onNestedPreScroll(View child, View target, int dy, int[] consumed) {
    }

    public boolean onMeasureChild(CoordinatorLayout parent, View child, int widthMeasureSpec, int widthUsed, int heightUsed) {
        return false;
    }

    public boolean onDependencyChanged(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependsOn(child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return onDependencyChanged(parent, child, dependency);
    }

    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec,
            int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        return onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, heightUsed);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child,
            @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return acceptsNestedScroll(child, target) && onStopNestedScroll(axes, child);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target,
            int dx, int dy, @NonNull int[] consumed, int type) {
        onNestedPreScroll(child, target, dy, consumed);
    }
}
