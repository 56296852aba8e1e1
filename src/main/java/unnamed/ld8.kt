package unnamed

/**
 * A two-axis value (a velocity or an offset) packed in one Long: x in the high 32 bits and y in
 * the low 32 bits, each as a float's bits.
 */
class ld8(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

        @JvmStatic
        fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        @JvmStatic
        fun y(packed: Long): Float = Float.fromBits(packed.toInt())

        /** a less b, axis by axis. */
        @JvmStatic
        fun d(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))
    }
}
