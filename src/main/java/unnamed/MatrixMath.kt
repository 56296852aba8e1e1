/*
 * Each entry (row, column) sums target's row against other's column into a scratch array, which
 * then overwrites target.
 */
package unnamed

/**
 * Multiplies 4x4 column-major matrices.
 */
object MatrixMath {
    /**
     * Sets target to target times other.
     */
    @JvmStatic
    fun concat(target: FloatArray, other: FloatArray) {
        val result = FloatArray(16)
        for (column in 0 until 4) {
            for (row in 0 until 4) {
                var sum = 0f
                for (k in 0 until 4) {
                    sum += target[k * 4 + row] * other[column * 4 + k]
                }
                result[column * 4 + row] = sum
            }
        }
        // Writing target only after every sum is done keeps its entries unchanged while later sums
        // still read them.
        System.arraycopy(result, 0, target, 0, 16)
    }
}
