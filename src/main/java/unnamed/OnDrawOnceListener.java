/*
 * Draw listener that acts once. The first onDraw takes the view, adds a GlobalLayoutRunnable
 * layout listener to it and posts the callback to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class OnDrawOnceListener implements ViewTreeObserver.OnDrawListener {
    public final Handler mainHandler;
    public final AtomicReference viewRef;
    public final PostedRunnable callback;

    @Override
    public final void onDraw() {

        // getAndSet hands the view to exactly one call, so later draws see null and do nothing.
        View view = (View)viewRef.getAndSet(null);
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutRunnable(this, view));
            // postAtFrontOfQueue runs the callback ahead of messages already queued on the main
            // looper.
            mainHandler.postAtFrontOfQueue(callback);
        }
    }

    public OnDrawOnceListener(View view, PostedRunnable callback) {

        mainHandler = new Handler(Looper.getMainLooper());
        viewRef = new AtomicReference<>(view);
        this.callback = callback;
    }

}
