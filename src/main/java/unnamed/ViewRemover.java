package unnamed;

import android.view.View;

/**
 * A view to take off its parent; DispatchRunnable kind 10 removes it when it runs.
 */
public final class ViewRemover {
    public final View view;

    public ViewRemover(View view) {
        this.view = view;
    }
}
