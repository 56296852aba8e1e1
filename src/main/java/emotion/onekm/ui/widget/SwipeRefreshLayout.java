package emotion.onekm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh container of the chat and say lists. It is the androidx SwipeRefreshLayout
 * under the app's own name, so the screens that cast it to the androidx type keep working.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
