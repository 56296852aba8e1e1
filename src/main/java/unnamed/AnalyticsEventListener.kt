package unnamed

import android.os.Bundle

/**
 * Hears analytics events: an event id with its details.
 */
interface AnalyticsEventListener {
    fun onBundleEvent(i: Int, bundle: Bundle?)
}
