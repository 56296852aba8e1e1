package unnamed

/**
 * Supplies a value when asked.
 */
interface LazyProvider {
    fun provide(): Any?
}
