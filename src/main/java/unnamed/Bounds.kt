/*
 * Holds a rectangle's edges; width is right minus left, so left 4 and right 10 give 6.
 */
package unnamed

/** A rectangle by its edges. */
data class Bounds(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
) {
    val width: Float get() = right - left

    val height: Float get() = bottom - top
}
