package unnamed

import android.util.Pair
import com.google.android.exoplayer2.source.MediaSource

/** Forwards the acquiring of a DRM session by a child source, with its state. */
class ux1(
    private val holder: TaggedCallbackHolder,
    private val event: Pair<Int, MediaSource.MediaPeriodId?>,
    private val state: Int,
    private val kind: Byte
) : Runnable {
    override fun run() {
        (holder.secondary as gs4).eventListener.onDrmSessionAcquired(event.first, event.second, state)
    }
}
