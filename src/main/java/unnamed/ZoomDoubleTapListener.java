/*
 * Cycles the attached zoom through three levels on each double tap, scaling around the tap point.
 * Below midScale the zoom goes to midScale; from midScale up to just under maxScale it goes to
 * maxScale; at or above maxScale it returns to minScale.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ZoomDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final ZoomAttacher attacher;

    public ZoomDoubleTapListener(ZoomAttacher attacher) {
        this.attacher = attacher;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        ZoomAttacher attacher = this.attacher;
        if (attacher == null) {
            return false;
        }
        // An ArrayIndexOutOfBoundsException from the scale calls is swallowed, and the double tap
        // still reports as handled.
        try {
            float scale = attacher.getScale();
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // With min 1, mid 1.75 and max 3: scale 1 goes to 1.75, scale 1.75 goes to 3, and
            // scale 3 goes back to 1.
            if (scale < attacher.midScale) {
                attacher.setScale(attacher.midScale, x, y, true);
            } else if (scale < attacher.midScale || scale >= attacher.maxScale) {
                attacher.setScale(attacher.minScale, x, y, true);
            } else {
                attacher.setScale(attacher.maxScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException unused) {
        }
        return true;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        // Events inside a double-tap gesture are never consumed here.
        return false;
    }

    /**
     * Returns false both with and without an attacher, so a confirmed single tap is left for other
     * handlers.
     */
    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        ZoomAttacher attacher = this.attacher;
        if (attacher == null) {
            return false;
        }
        attacher.getImageView();
        this.attacher.getClass();
        this.attacher.getClass();
        return false;
    }
}
