package unnamed

/**
 * The destinations a navigation host has shown, last on top. [popTo] pops down to the topmost
 * entry of a route (that entry too when inclusive); [navigateUp] pops the top one.
 */
class NavController {
    class Destination(@JvmField val route: String?)

    class Entry(@JvmField val destination: Destination)

    @JvmField
    val backStack = ArrayList<Entry>()

    fun currentEntry(): Entry = backStack.last()

    /** saveState is accepted for the callers' form; popped entries keep no state. */
    fun popTo(route: String?, inclusive: Boolean, saveState: Boolean): Boolean {
        val index = backStack.indexOfLast { it.destination.route == route }
        if (index < 0) return false
        val keep = if (inclusive) index else index + 1
        if (keep >= backStack.size) return false
        while (backStack.size > keep) backStack.removeAt(backStack.size - 1)
        return true
    }

    fun navigateUp(): Boolean {
        if (backStack.size <= 1) return false
        backStack.removeAt(backStack.size - 1)
        return true
    }
}
