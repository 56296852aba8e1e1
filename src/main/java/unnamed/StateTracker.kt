package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Follows one piece of process-wide state (SharedState's trackers, made without an owner) or moves
 * an owner's lifecycle (registry) to targetState when update() is called.
 */
open class StateTracker @JvmOverloads constructor(owner: LifecycleOwner? = null) {
    @JvmField
    val registry: LifecycleRegistry? = owner?.let { LifecycleRegistry(it) }

    @JvmField
    var targetState: Lifecycle.State = Lifecycle.State.INITIALIZED

    fun update() {
        registry?.currentState = targetState
    }
}
