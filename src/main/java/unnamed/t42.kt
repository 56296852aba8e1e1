package unnamed

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter

/** Makes the codec adapter of a configuration. */
interface t42 {
    fun h(configuration: MediaCodecAdapter.Configuration): ev
}
