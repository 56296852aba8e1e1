package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A navigator's state: its [backStack] and the entries whose transitions are still running;
 * changes to the back stack are made under [lock].
 */
class NavigatorStateStore {
    /** The entries whose enter or exit transitions have not finished yet. */
    class Transitions {
        @JvmField
        val state = MutableStateFlow<Set<BackStackEntry>>(emptySet())
    }

    @JvmField
    val lock = Any()

    @JvmField
    val backStack = MutableStateFlow<List<BackStackEntry>>(emptyList())

    @JvmField
    val transitionsInProgress = Transitions()

    fun markTransitionComplete(entry: BackStackEntry) {
        transitionsInProgress.state.value = transitionsInProgress.state.value - entry
    }
}
