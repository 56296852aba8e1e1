/*
 * Forwards scroll-change events to a listener held only weakly, so registration does not keep that
 * listener alive. Once the listener has been collected, the next event removes this wrapper from
 * the view's observer if the view and observer still exist.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakScrollChangedListener extends WeakViewListener
        implements ViewTreeObserver.OnScrollChangedListener {
    public final WeakReference listenerRef;

    public WeakScrollChangedListener(View view,
                                                 ViewTreeObserver.OnScrollChangedListener listener) {
        super(view);
        // Only this weak reference holds the listener, so the caller must keep a strong reference
        // for events to keep arriving.
        this.listenerRef = new WeakReference(listener);
    }

    public final void attachToObserver(ViewTreeObserver observer) {
        // Removal later goes through the view's current observer, which may not be the one passed
        // here.
        observer.addOnScrollChangedListener(this);
    }

    @Override
    public final void onScrollChanged() {
        ViewTreeObserver.OnScrollChangedListener listener =
                (ViewTreeObserver.OnScrollChangedListener) this.listenerRef.get();
        if (listener != null) {
            listener.onScrollChanged();
        } else {
            // The listener is gone: unregister from the view's observer while it is still alive.
            View view = (View) ((WeakReference) this.viewReference).get();
            ViewTreeObserver observer = view == null ? null : view.getViewTreeObserver();
            // Methods on a dead observer throw, so a dead observer is treated the same as having
            // none.
            if (observer == null || !observer.isAlive()) {
                observer = null;
            }
            if (observer != null) {
                observer.removeOnScrollChangedListener(this);
            }
        }
    }
}
