package unnamed

import android.util.Pair
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource

/**
 * Forwards an event of a child source that carries one value: kind 22 a change of the
 * downstream format (value is the MediaLoadData), 23 a DRM error (value is the Exception).
 */
class zq(
    private val holder: TaggedCallbackHolder,
    private val event: Pair<Int, MediaSource.MediaPeriodId?>,
    private val value: Any,
    private val kind: Byte
) : Runnable {
    override fun run() {
        val listener = (holder.secondary as gs4).eventListener
        if (kind.toInt() == 22) {
            listener.onDownstreamFormatChanged(event.first, event.second, value as MediaLoadData)
        } else {
            listener.onDrmSessionManagerError(event.first, event.second, value as Exception)
        }
    }
}
