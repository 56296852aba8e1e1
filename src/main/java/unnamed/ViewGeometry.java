/*
 * Maps a view's bounds into the coordinate space of an ancestor ViewGroup, taking in each parent's
 * position, scroll and transform matrix along the way. A Matrix and a RectF are cached per thread
 * and reused on later calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewGeometry {
    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectCache = new ThreadLocal();

    public static void computeRectInGroup(ViewGroup group, View view, Rect outRect) {
        outRect.set(0, 0, view.getWidth(), view.getHeight());
        ThreadLocal threadLocal = matrixCache;
        Matrix matrix = (Matrix) threadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocal.set(matrix);
        } else {
            // A reused matrix must be reset, because prepareMatrixToGroup only pre-multiplies onto
            // the matrix it is given.
            matrix.reset();
        }
        prepareMatrixToGroup(group, view, matrix);
        ThreadLocal threadLocal2 = rectCache;
        RectF rectF = (RectF) threadLocal2.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal2.set(rectF);
        }
        rectF.set(outRect);
        matrix.mapRect(rectF);
        // Adding 0.5 and casting rounds positive values, so 10.6 becomes 11. Negative values are
        // truncated toward zero, so -3.7 becomes -3.
        outRect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    public static void prepareMatrixToGroup(ViewGroup group, View view, Matrix outMatrix) {
        ViewParent parent = view.getParent();
        // Recursion stops at group or at the first non-View parent; if group is not an ancestor,
        // the result is relative to the root of the view tree. A parent's scroll is subtracted
        // because its children are drawn shifted by that amount.
        if ((parent instanceof View) && parent != group) {
            View parentView = (View) parent;
            prepareMatrixToGroup(group, parentView, outMatrix);
            outMatrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        outMatrix.preTranslate(view.getLeft(), view.getTop());
        Matrix matrix = view.getMatrix();
        if (!matrix.isIdentity()) {
            outMatrix.preConcat(matrix);
        }
    }
}
