package unnamed;

import android.view.View;

/**
 * A view whose layout GlobalLayoutDispatcher waits for once, then stops listening.
 */
public final class ListLayoutHost {
    public final View view;

    public ListLayoutHost(View view) {
        this.view = view;
    }
}
