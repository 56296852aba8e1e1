/*
 * Turns pinch gestures into zoom steps on the owning ZoomableImageView's zoomState, centred on the
 * gesture's focus point.
 */
package unnamed;

import android.view.ScaleGestureDetector;

public final class PinchZoomListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ZoomableImageView owner;

    public PinchZoomListener(ZoomableImageView zoomableImageView) {
        this.owner = zoomableImageView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scale = detector.getScaleFactor();
        // A NaN or infinite factor is skipped and false is returned, so the detector keeps
        // accumulating the scale until an event is handled.
        boolean isValid = !Float.isNaN(scale) && !Float.isInfinite(scale);
        if (isValid) {
            ZoomState zoomPrimary = this.owner.zoomState;
            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();
            zoomPrimary.zoom(scale, focusX, focusY);
        }
        return isValid;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to deliver onScale.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}
