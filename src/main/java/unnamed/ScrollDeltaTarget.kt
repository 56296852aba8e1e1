package unnamed

/** What a scrolling container moves (zv6.a): h tells whether a scroll is under way, m scrolls by a delta and gives what it used. */
interface ScrollDeltaTarget {
    fun h(): Boolean

    fun m(delta: Float): Float
}
