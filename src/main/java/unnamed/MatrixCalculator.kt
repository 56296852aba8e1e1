package unnamed

import android.view.View

/**
 * Works out the 4x4 matrix that maps a view's local coordinates to its window's.
 */
interface MatrixCalculator {
    fun calculateMatrixToWindow(view: View, viewToWindowMatrix: FloatArray)
}
