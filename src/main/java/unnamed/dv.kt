package unnamed

import android.os.HandlerThread
import com.google.common.base.Supplier

/**
 * Gives a new thread for a codec adapter of a track type: tag 0 the callback thread, 1 the
 * queueing thread.
 */
class dv(private val tag: Byte, private val trackType: Int) : Supplier<HandlerThread> {
    override fun get(): HandlerThread {
        val role = if (tag.toInt() == 0) "Callback" else "Queueing"
        return HandlerThread("ExoPlayer:MediaCodecAsyncAdapter:$role:$trackType")
    }
}
