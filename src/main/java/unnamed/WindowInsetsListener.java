package unnamed;

import android.view.View;

/**
 * Returns a WindowInsetsState, which may differ from the one passed in.
 */
public interface WindowInsetsListener {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);
}
