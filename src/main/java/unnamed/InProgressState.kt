/*
 * Navigation state holding the latest event and a direction, compared by value so equal instances
 * match and hash alike.
 */
package unnamed

internal class InProgressState internal constructor(
    val latestEvent: NavigationEvent,
    val direction: Int,
) : NavigationState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance is never equal to this
        // one.
        if (other == null || InProgressState::class.java != other::class.java) return false

        other as InProgressState

        if (direction != other.direction) return false
        if (latestEvent != other.latestEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = direction
        result = 31 * result + latestEvent.hashCode()
        return result
    }

    override fun toString(): String = "InProgress(latestEvent=$latestEvent, direction=$direction)"
}
