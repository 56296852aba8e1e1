package unnamed

import android.util.Pair
import com.google.android.exoplayer2.source.MediaSource

/** Forwards a DRM key event of a child source: kind 0 keys loaded, 1 restored, 2 removed. */
class ds4(
    private val holder: TaggedCallbackHolder,
    private val event: Pair<Int, MediaSource.MediaPeriodId?>,
    private val kind: Byte
) : Runnable {
    override fun run() {
        val listener = (holder.secondary as gs4).eventListener
        when (kind.toInt()) {
            0 -> listener.onDrmKeysLoaded(event.first, event.second)
            1 -> listener.onDrmKeysRestored(event.first, event.second)
            else -> listener.onDrmKeysRemoved(event.first, event.second)
        }
    }
}
