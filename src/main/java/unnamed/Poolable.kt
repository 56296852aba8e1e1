package unnamed

/**
 * A key that goes back to its pool when no longer needed.
 */
interface Poolable {
    fun offer()
}
