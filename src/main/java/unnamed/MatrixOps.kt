package unnamed

/**
 * Operations on 4x4 matrices stored column-major in 16 floats.
 */
object MatrixOps {
    @JvmStatic
    fun setIdentity(matrix: FloatArray) {
        for (row in 0 until 4) {
            for (column in 0 until 4) {
                matrix[column * 4 + row] = if (row == column) 1f else 0f
            }
        }
    }

    /**
     * Post-multiplies by a translation of (x, y).
     */
    @JvmStatic
    fun translate(matrix: FloatArray, x: Float, y: Float) {
        for (row in 0 until 4) {
            matrix[12 + row] += matrix[row] * x + matrix[4 + row] * y
        }
    }
}
