/*
 * Forwards one load event of a child source as a Runnable, passing the window index (event.first)
 * and the possibly null media period id (event.second) to the listener that the gs4 in the
 * holder's secondary slot holds.
 */
package unnamed

import android.util.Pair
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource

/** Forwards a load event of a child source: kind 0 started, 1 completed, 2 canceled. */
class cs4(
    private val holder: TaggedCallbackHolder,
    private val event: Pair<Int, MediaSource.MediaPeriodId?>,
    private val loadEvent: LoadEventInfo,
    private val mediaLoad: MediaLoadData,
    private val kind: Byte
) : Runnable {
    override fun run() {
        // The cast fails with ClassCastException if secondary holds anything but a gs4.
        val listener = (holder.secondary as gs4).eventListener
        // Any kind other than 0 or 1 counts as canceled, so kind 5 calls onLoadCanceled.
        when (kind.toInt()) {
            0 -> listener.onLoadStarted(event.first, event.second, loadEvent, mediaLoad)
            1 -> listener.onLoadCompleted(event.first, event.second, loadEvent, mediaLoad)
            else -> listener.onLoadCanceled(event.first, event.second, loadEvent, mediaLoad)
        }
    }
}
