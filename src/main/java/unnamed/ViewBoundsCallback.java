package unnamed;

import android.view.View;

/**
 * A layout manager's view bounds as a visibility check reads them: a child's outer top and bottom,
 * the padded area's top and lower edge, and the child at an index.
 */
public interface ViewBoundsCallback {
    int getViewTop(View view);

    int getViewBottom(View view);

    int getTopPadding();

    int getVisibleHeight();

    View getChildAt2(int index);
}
