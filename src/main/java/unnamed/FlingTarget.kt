package unnamed

/** A scrolling view that a fling from an input device drives. */
interface FlingTarget {
    /** Starts a fling at [velocity]; false when it is zero and nothing happens. */
    fun scrollByFraction(velocity: Float): Boolean

    /** How far one unit of the device's motion scrolls. */
    fun getScrollOffset(): Float

    fun stopScroll()
}
