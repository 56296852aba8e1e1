package unnamed

import android.graphics.Matrix

/**
 * Conversions between Android's matrix and a 4x4 float array, and the key a notification id is
 * compared by.
 */
object Utils {
    /**
     * Writes the Android 3x3 matrix into the 4x4 column-major array; z stays untouched.
     */
    @JvmStatic
    fun setFrom(target: FloatArray, matrix: Matrix) {
        val v = FloatArray(9)
        matrix.getValues(v)
        target[0] = v[Matrix.MSCALE_X]
        target[1] = v[Matrix.MSKEW_Y]
        target[2] = 0f
        target[3] = v[Matrix.MPERSP_0]
        target[4] = v[Matrix.MSKEW_X]
        target[5] = v[Matrix.MSCALE_Y]
        target[6] = 0f
        target[7] = v[Matrix.MPERSP_1]
        target[8] = 0f
        target[9] = 0f
        target[10] = 1f
        target[11] = 0f
        target[12] = v[Matrix.MTRANS_X]
        target[13] = v[Matrix.MTRANS_Y]
        target[14] = 0f
        target[15] = v[Matrix.MPERSP_2]
    }

    @JvmStatic
    fun keyOf(value: Any?): String = value.toString()
}
