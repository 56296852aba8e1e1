package unnamed

/**
 * Something that scrolls by deltas (ComponentContainer kind 3): scroll runs block as the one
 * scrolling at a time, dispatchRawDelta scrolls at once and gives what was used.
 */
interface ScrollableStateContract {
    suspend fun scroll(priority: ScrollPriority, block: Function2<Any?, Any?, Any?>)

    fun isScrollInProgress(): Boolean

    fun dispatchRawDelta(delta: Float): Float
}
