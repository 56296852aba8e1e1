package unnamed

import com.google.android.exoplayer2.extractor.ExtractorInput

/**
 * Finds where a target time lies in a stream from the bytes around the current position
 * (TaggedDispatcher2's program-stream branch); d() drops what the last search kept.
 */
interface m90 {
    fun a(input: ExtractorInput, targetTimestamp: Long): l90

    fun d()
}
