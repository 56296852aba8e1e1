/*
 * When run, passes one failed load of a child source, with its window index and period id, to the
 * event listener of the gs4 the holder keeps.
 */
package unnamed

import android.util.Pair
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import java.io.IOException

/** Forwards a failed load of a child source. */
class xr4(
    private val holder: TaggedCallbackHolder,
    private val event: Pair<Int, MediaSource.MediaPeriodId?>,
    private val loadEvent: LoadEventInfo,
    private val mediaLoad: MediaLoadData,
    private val error: IOException,
    private val wasCanceled: Boolean,
    private val kind: Byte
) : Runnable {
    /**
     * The holder's secondary must be a gs4 by the time this runs, or the cast throws
     * ClassCastException; kind is not read.
     */
    override fun run() {
        (holder.secondary as gs4).eventListener.onLoadError(event.first, event.second, loadEvent, mediaLoad, error, wasCanceled)
    }
}
