package unnamed

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.HandlerThread
import android.view.Surface

/**
 * A codec with the threads it reports and takes work on: c starts the threads and configures and
 * starts the codec, release stops both.
 */
class ev(
    @JvmField val codec: MediaCodec,
    private val callbackThread: HandlerThread,
    private val queueingThread: HandlerThread
) {
    private var started = false

    fun c(format: MediaFormat?, surface: Surface?, crypto: MediaCrypto?) {
        callbackThread.start()
        queueingThread.start()
        started = true
        codec.configure(format, surface, crypto, 0)
        codec.start()
    }

    fun release() {
        try {
            if (started) {
                codec.stop()
            }
        } finally {
            codec.release()
            callbackThread.quit()
            queueingThread.quit()
        }
    }
}
