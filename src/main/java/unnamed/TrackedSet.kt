package unnamed

/**
 * A set whose changes are reported; backingSet holds its elements in insertion order.
 */
class TrackedSet(@JvmField val backingSet: LinkedSet) {
    fun remove(element: Any?): Boolean = backingSet.remove(element)
}
