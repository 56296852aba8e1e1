package unnamed

import androidx.lifecycle.Lifecycle

/** A lifecycle that observers are added to: androidx's Lifecycle. */
typealias LifecycleHandle = Lifecycle
