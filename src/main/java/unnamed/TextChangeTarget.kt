package unnamed

/** Something told of each text change as it happens (ActivityTextWatcher kind 5). */
interface TextChangeTarget {
    fun onChange()
}
