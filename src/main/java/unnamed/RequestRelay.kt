package unnamed

import androidx.core.util.Consumer

/**
 * Passes text messages on, and holds the dispatcher that delivers requests' results.
 */
interface RequestRelay : Consumer<String> {
    val dispatcher: Any?
}
