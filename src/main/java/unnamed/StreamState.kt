/*
 * Each transition builds a new snapshot that copies every field except those it changes, wrapping
 * changed collections as unmodifiable, and returns this when nothing changes.
 */
package unnamed

import java.util.Collections

/**
 * An immutable snapshot of a retried call: the buffered operations, the substreams drained and
 * still active, the winner once one is committed, and the hedging flags. Changes make a new snapshot.
 */
class StreamState(
    @JvmField val buffer: List<*>?,
    @JvmField val drainedSubstreams: Collection<*>,
    @JvmField val activeSubstreams: Collection<*>,
    @JvmField val winningSubstream: Substream?,
    @JvmField val cancelled: Boolean,
    @JvmField val passThrough: Boolean,
    @JvmField val hedgingFrozen: Boolean,
    @JvmField val hedgingAttemptCount: Int,
) {
    fun substreamClosed(substream: Substream): StreamState {
        // The closed flag is set on the substream itself even when the snapshot is returned
        // unchanged.
        substream.closed = true
        if (!drainedSubstreams.contains(substream)) {
            return this
        }
        val drained = ArrayList<Any?>(drainedSubstreams)
        drained.remove(substream)
        return StreamState(
            buffer, Collections.unmodifiableCollection(drained), activeSubstreams, winningSubstream,
            cancelled, passThrough, hedgingFrozen, hedgingAttemptCount,
        )
    }

    fun replaceActiveSubstream(old: Substream, replacement: Substream): StreamState {
        val active = ArrayList<Any?>(activeSubstreams)
        // Removes one equal entry; if old isn't there, replacement is still added and the
        // collection grows.
        active.remove(old)
        active.add(replacement)
        return StreamState(
            buffer, drainedSubstreams, Collections.unmodifiableCollection(active), winningSubstream,
            cancelled, passThrough, hedgingFrozen, hedgingAttemptCount,
        )
    }

    /**
     * Example: drained [a, b] with winner b gives buffer null, drained [b], active [b] and
     * passThrough true. A winner that is not yet drained keeps the buffer, empties drained and
     * sets passThrough false.
     */
    fun committed(winner: Substream): StreamState {
        val only = Collections.singletonList(winner)
        if (!drainedSubstreams.contains(winner)) {
            return StreamState(
                buffer, Collections.emptyList<Any?>(), only, winner,
                cancelled, false, hedgingFrozen, hedgingAttemptCount,
            )
        }
        return StreamState(null, only, only, winner, cancelled, true, hedgingFrozen, hedgingAttemptCount)
    }

    fun freezeHedging(): StreamState {
        // Only hedgingFrozen changes, and an already frozen snapshot is returned as is.
        if (hedgingFrozen) {
            return this
        }
        return StreamState(
            buffer, drainedSubstreams, activeSubstreams, winningSubstream,
            cancelled, passThrough, true, hedgingAttemptCount,
        )
    }
}
