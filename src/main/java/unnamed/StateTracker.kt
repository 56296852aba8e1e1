package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** Moves an owner's lifecycle (registry) to targetState when update() is called. */
class StateTracker(owner: LifecycleOwner) {
    @JvmField
    val registry = LifecycleRegistry(owner)

    @JvmField
    var targetState: Lifecycle.State = Lifecycle.State.INITIALIZED

    fun update() {
        registry.currentState = targetState
    }
}
