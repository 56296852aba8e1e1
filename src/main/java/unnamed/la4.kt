package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.manager.LifecycleListener
import java.util.Collections
import java.util.WeakHashMap

/**
 * Glide's lifecycle for an androidx Lifecycle: its listeners hear start, stop and destroy of the
 * lifecycle they were added to; one added after the fact hears the current state at once.
 */
class la4(private val lifecycle: Lifecycle) : com.bumptech.glide.manager.Lifecycle, LifecycleObserver {
    private val listeners: MutableSet<LifecycleListener> = Collections.newSetFromMap(WeakHashMap())

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        for (listener in ArrayList(listeners)) listener.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        for (listener in ArrayList(listeners)) listener.onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        for (listener in ArrayList(listeners)) listener.onDestroy()
        lifecycle.removeObserver(this)
    }

    override fun addListener(listener: LifecycleListener) {
        listeners.add(listener)
        when {
            lifecycle.currentState == Lifecycle.State.DESTROYED -> listener.onDestroy()
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> listener.onStart()
            else -> listener.onStop()
        }
    }

    override fun removeListener(listener: LifecycleListener) {
        listeners.remove(listener)
    }

    fun c(listener: LifecycleListener) = addListener(listener)
}
