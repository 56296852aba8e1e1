/*
 * Defers a scroll to a position with an offset on a view, choosing by kind how the scroll is
 * applied.
 */
package unnamed;

import android.view.View;

public final class ScrollPositionRunnable implements Runnable {
    public final byte kind;
    public final View view;
    public final int position;
    public final int offset;

    public ScrollPositionRunnable(View view, int position, int offset, byte kind) {
        this.kind = kind;
        this.view = view;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int offset = this.offset;
        int position = this.position;
        View view = this.view;
        switch (kind) {
            // Kind 0 sets the selection from the top on the view itself, then requests a new
            // layout.
            case 0:
                com.wdullaer.materialdatetimepicker.date.h timePicker = (com.wdullaer.materialdatetimepicker.date.h) view;
                timePicker.setSelectionFromTop(position, offset);
                timePicker.requestLayout();
                return;
            case 1:
                // Kind 1 forwards to the ScrollOwnerA callback and does nothing when none is set.
                ScrollCallback callback = ((ScrollOwnerA) view).callback;
                if (callback != null) {
                    callback.onScrollTo(position, offset);
                }
                return;
            default:
                // Any other kind treats the view as a ScrollOwnerB; a view of another type throws
                // ClassCastException.
                callback = ((ScrollOwnerB) view).callback;
                if (callback != null) {
                    callback.onScrollTo(position, offset);
                }
        }
    }
}
