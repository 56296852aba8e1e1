/*
 * Undoes one of four kinds of registration, chosen by id, when disposed; the three untyped fields
 * are cast to the types that kind expects, so a wrong combination fails with a cast exception.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import androidx.lifecycle.Lifecycle

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

class DisposableAction(val any1: Any?, val any2: Any?, val any3: Any?, val id: Byte) : Disposable2 {
    override fun dispose() {
        when (id) {
            1.toByte() -> {
                val owner = any1 as LifecycleOwner
                owner.lifecycle.removeObserver(any2 as ResultLifecycleObserver)
                // The lifecycle observer is removed first, then the controller held in the
                // reference, if any, has its controls disabled.
                val controller = (any3 as Ref.ObjectRef<ViewLockController?>).element
                controller?.disableControls()

            }
            2.toByte() -> {
                val owner = any1 as LifecycleOwner?
                owner?.lifecycle?.removeObserver(any2 as StateLifecycleObserver)
                val stateTracker = any3 as LifecycleStateTracker
                // A null owner skips observer removal, but the tracker is still moved to the state
                // for ON_DESTROY and applied.
                stateTracker.targetState = Lifecycle.Event.ON_DESTROY.targetState
                stateTracker.applyState()
            }
            0.toByte() -> {
                (any1 as SnapshotStateList<Any?>).remove(any2)
                (any3 as EntryRegistry).entries.remove(any2)
            }
            else -> {
                val holder = any1 as SaveableStateStore
                val removed = holder.registries.remove(any2)
                val registry = any3 as StateRegistryEntry
                // only the registry that is still registered for the key stores its state
                if (removed === registry) {
                    val savedStates = holder.savedStates
                    val state = registry.save()
                    // An empty saved map is dropped rather than stored, so the key leaves no empty
                    // entry behind.
                    if (state.isEmpty()) {
                        savedStates.remove(any2)
                    } else {
                        savedStates.put(any2, state)
                    }
                }
            }
        }
    }
}
