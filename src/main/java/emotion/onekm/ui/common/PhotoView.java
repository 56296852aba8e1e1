/*
 * Zooms a fitted picture by pinch. The gesture detector turns each pinch step into a total scale
 * kept between 1 and 4, applied as a matrix around the fingers. At 1 the view falls back to
 * fit-center.
 */
package emotion.onekm.ui.common;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The large profile photo: an ImageView that shows the whole picture and can be zoomed with two
 * fingers (1x to 4x, around the fingers' focus).
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix mZoom = new Matrix();
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;

    public PhotoView(Context context) {
        super(context);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale is the total zoom, and factor is this step for the matrix. At 3x a pinch
                // factor of 2 gives 6, which is clamped to 4, so the matrix grows by 4/3.
                float scale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                float factor = scale / mScale;
                mScale = scale;
                if (getScaleType() != ScaleType.MATRIX) {
                    // Copying the fitted matrix first makes the zoom start from where the picture
                    // is shown, not from an identity placement at the top-left.
                    mZoom.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                mZoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mZoom);
                if (mScale == 1f) {
                    // Back at 1, the accumulated matrix is dropped for a fresh fit, and the next
                    // zoom copies that fit again.
                    setScaleType(ScaleType.FIT_CENTER);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        // While zoomed, the parent, such as a pager, may not take the touches for itself.
        if (mScale > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
