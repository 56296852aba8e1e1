package unnamed

/**
 * A 3x3 matrix, its nine values row by row.
 */
class Matrix3(@JvmField val values: FloatArray)
