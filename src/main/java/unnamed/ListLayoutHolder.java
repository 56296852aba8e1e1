package unnamed;

import android.view.View;

/**
 * A view whose layout GlobalLayoutDispatcher waits for once, then stops listening.
 */
public final class ListLayoutHolder {
    public final View view;

    public ListLayoutHolder(View view) {
        this.view = view;
    }
}
