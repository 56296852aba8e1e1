package unnamed

import androidx.lifecycle.Lifecycle

/** A lifecycle's state: androidx's Lifecycle.State. */
typealias LifecycleStage = Lifecycle.State
