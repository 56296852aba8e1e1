/*
 * Holds a navigation history list and the index of its current entry, checked on construction and
 * compared by value.
 */
package unnamed

class NavigationEventHistory(val mergedHistory: List<Any?> = emptyList(), val currentIndex: Int = -1) {
    /**
     * Allowed states are an empty list with index -1 or a non-empty list with an index inside it;
     * anything else, such as index 0 on an empty list, throws IllegalArgumentException.
     */
    init {
        require((mergedHistory.isEmpty() && currentIndex == -1) ||
                (mergedHistory.isNotEmpty() && currentIndex in mergedHistory.indices)) {
            "Invalid 'NavigationEventHistory' state: " +
                    " 'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty)." +
                    " Received: currentIndex = '$currentIndex', bounds = '${mergedHistory.indices}'."
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NavigationEventHistory
        if (currentIndex != other.currentIndex) return false
        if (mergedHistory != other.mergedHistory) return false
        return true
    }

    /**
     * An empty history hashes to 1 + (-1) * 31 = -30, since an empty list's hash code is 1.
     */
    override fun hashCode(): Int {
        return mergedHistory.hashCode() + currentIndex * 31
    }

    override fun toString(): String {
        return "NavigationEventHistory(currentIndex=$currentIndex, mergedHistory=$mergedHistory)"
    }
}
