package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

/**
 * Hands one lifecycle event to the registry, at most once, however many times it is run.
 */
class LifecycleEventTask(private val registry: LifecycleRegistry, private val event: Lifecycle.Event) : Runnable {
    private var executed = false

    override fun run() {
        if (!executed) {
            registry.handleLifecycleEvent(event)
            executed = true
        }
    }
}
