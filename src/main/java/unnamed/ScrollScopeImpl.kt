package unnamed

/** What a scroll block scrolls with: scrollBy moves the container by pixels and gives what it used. */
class ScrollScopeImpl(private val container: ComponentContainer) {
    fun scrollBy(pixels: Float): Float = if (pixels.isNaN()) 0f else container.dispatchRawDelta(pixels)
}
