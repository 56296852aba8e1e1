package co.vellezo.offerwall

import unnamed.LifecycleEvent
import unnamed.LifecycleEventObserver
import unnamed.LifecycleOwner

class AOLifecycleObserver(private val onAppForeground: (() -> Unit)? = null, private val onAppBackground: (() -> Unit)? = null) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        // Only ON_START and ON_STOP are forwarded; other events are ignored, and a null callback
        // means nothing runs.
        when (event) {
            LifecycleEvent.ON_START -> onAppForeground()
            LifecycleEvent.ON_STOP -> onAppBackground()
            else -> {
            }
        }
    }

    private fun onAppForeground(): Unit? {
        return onAppForeground?.invoke()
    }

    private fun onAppBackground(): Unit? {
        return onAppBackground?.invoke()
    }
}
