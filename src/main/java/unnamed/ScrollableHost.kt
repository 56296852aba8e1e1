package unnamed

/** A component that scrolls with scrollState. */
interface ScrollableHost {
    val scrollState: ScrollableStateContract
}
