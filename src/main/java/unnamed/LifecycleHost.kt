package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * Something with a lifecycle, such as a service, that observers can follow.
 */
interface LifecycleHost : LifecycleOwner
