package unnamed

import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo

/**
 * Orders subtitle cues by start time.
 */
class EntryComparator(@JvmField val type: Byte) : Comparator<WebvttCueInfo> {
    override fun compare(first: WebvttCueInfo, second: WebvttCueInfo): Int = first.startTimeUs.compareTo(second.startTimeUs)
}
