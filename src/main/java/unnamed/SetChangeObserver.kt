package unnamed

/**
 * Told when a tracked set has changed.
 */
interface SetChangeObserver {
    fun onSetChanged(set: TrackedSet)
}
