package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Property animators for views; the caller adds listeners and starts them.
 */
public final class ViewAnimators {
    private ViewAnimators() {
    }

    public static ObjectAnimator alpha(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
    }
}
