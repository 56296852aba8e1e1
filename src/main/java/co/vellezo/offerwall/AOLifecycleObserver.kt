/*
 * Forwards lifecycle events to optional callbacks: ON_START runs the foreground callback and
 * ON_STOP the background one. Other events are ignored, and a callback left null does nothing.
 */
package co.vellezo.offerwall

import androidx.lifecycle.Lifecycle

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AOLifecycleObserver(private val onAppForeground: (() -> Unit)? = null, private val onAppBackground: (() -> Unit)? = null) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onAppForeground()
            Lifecycle.Event.ON_STOP -> onAppBackground()
            else -> {
            }
        }
    }

    /**
     * Gives null when no foreground callback was passed.
     */
    private fun onAppForeground(): Unit? {
        return onAppForeground?.invoke()
    }

    private fun onAppBackground(): Unit? {
        return onAppBackground?.invoke()
    }
}
