package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Returns a WindowInsetsCompat, which may differ from the one passed in.
 */
public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
