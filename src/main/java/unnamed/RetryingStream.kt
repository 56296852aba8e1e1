package unnamed

import java.util.Collections
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * A client call that may be retried or hedged: it runs one or more substreams (attempts) and
 * reports to its listener only what the committed winner sends. Every change of state happens
 * under lock and replaces the whole StreamState snapshot.
 */
class RetryingStream(
    @JvmField val callExecutor: Executor,
    @JvmField val listenerExecutor: Executor,
    @JvmField val scheduledExecutor: ScheduledExecutorService,
    @JvmField val retryPolicy: RetryPolicy,
    @JvmField val hedgingPolicy: HedgingPolicy,
    @JvmField val throttle: Throttle?,
    @JvmField val isHedging: Boolean,
) {
    @JvmField
    val lock: Any = Any()

    @JvmField
    @Volatile
    var state: StreamState = StreamState(ArrayList<Any?>(), Collections.emptyList<Any?>(), Collections.emptyList<Any?>(), null, false, false, false, 0)

    @JvmField
    var listener: StreamListener? = null

    @JvmField
    val attemptLog: AttemptLog = AttemptLog()

    /**
     * Counts the substreams made and not yet closed. A close that brings it to Int.MIN_VALUE
     * reports the saved close to the listener.
     */
    @JvmField
    val closeCount: AtomicInteger = AtomicInteger()

    @JvmField
    val transparentRetryCount: AtomicInteger = AtomicInteger()

    @JvmField
    val transparentRetryUsed: AtomicBoolean = AtomicBoolean()

    @JvmField
    var nextBackoffNanos: Long = retryPolicy.initialBackoffNanos

    @JvmField
    var scheduledRetry: ScheduledFutureHolder? = null

    private var scheduledHedging: Future<*>? = null

    /**
     * The close reported once every substream of a cancelled call has closed.
     */
    @JvmField
    var savedCloseStatus: CallStatus = CallStatus.CANCELLED

    @JvmField
    var savedCloseProgress: ProgressKind = ProgressKind.PROCESSED

    @JvmField
    var savedCloseHeaders: CallHeaders = CallHeaders()

    @JvmField
    @Volatile
    var ready: Boolean = true

    fun isReady(): Boolean = ready && state.winningSubstream != null

    /**
     * Makes substream the winner. Returns the task that closes the losing substreams, or null when
     * a winner was already chosen.
     */
    fun commit(substream: Substream): Runnable? {
        synchronized(lock) {
            if (state.winningSubstream != null) {
                return null
            }
            val losers = ArrayList<Any?>(state.drainedSubstreams)
            losers.remove(substream)
            state = state.committed(substream)
            scheduledRetry?.cancel()
            scheduledRetry = null
            scheduledHedging?.cancel(false)
            scheduledHedging = null
            return Runnable {
                for (loser in losers) {
                    (loser as Substream).closed = true
                }
            }
        }
    }

    fun closeListener(status: CallStatus, progress: ProgressKind, headers: CallHeaders) {
        savedCloseStatus = status
        savedCloseProgress = progress
        savedCloseHeaders = headers
        listenerExecutor.execute { listener?.onClosed(status, progress, headers) }
    }

    /**
     * A new attempt with the given count, or null once the call is cancelled or committed.
     */
    fun createSubstream(attemptCount: Int, isTransparentRetry: Boolean): Substream? {
        synchronized(lock) {
            if (state.cancelled || state.winningSubstream != null) {
                return null
            }
            closeCount.incrementAndGet()
            return Substream(attemptCount)
        }
    }

    /**
     * Starts sending on substream: it joins the drained and active substreams.
     */
    fun drain(substream: Substream) {
        synchronized(lock) {
            val current = state
            if (current.winningSubstream != null && current.winningSubstream !== substream) {
                substream.closed = true
                return
            }
            val drained = ArrayList<Any?>(current.drainedSubstreams)
            drained.add(substream)
            val active = ArrayList<Any?>(current.activeSubstreams)
            if (!active.contains(substream)) {
                active.add(substream)
            }
            state = StreamState(
                current.buffer, Collections.unmodifiableCollection(drained), Collections.unmodifiableCollection(active),
                current.winningSubstream, current.cancelled, current.passThrough, current.hedgingFrozen,
                current.hedgingAttemptCount,
            )
        }
    }

    fun stopHedging() {
        synchronized(lock) {
            scheduledHedging?.cancel(false)
            scheduledHedging = null
            state = state.freezeHedging()
        }
    }

    /**
     * Plans the next hedged attempt: at once for a zero pushback, after the pushback in
     * milliseconds, or after the policy's delay when none was given. Nothing is planned once
     * hedging is frozen or every attempt is used.
     */
    fun scheduleHedging(delayMillis: Int?) {
        synchronized(lock) {
            val current = state
            if (current.hedgingFrozen || current.winningSubstream != null || current.hedgingAttemptCount >= hedgingPolicy.maxAttempts) {
                return
            }
            val delayNanos = if (delayMillis == null) hedgingPolicy.hedgingDelayNanos else TimeUnit.MILLISECONDS.toNanos(delayMillis.toLong())
            val attempt = current.hedgingAttemptCount
            state = StreamState(
                current.buffer, current.drainedSubstreams, current.activeSubstreams, current.winningSubstream,
                current.cancelled, current.passThrough, current.hedgingFrozen, attempt + 1,
            )
            scheduledHedging = scheduledExecutor.schedule({
                val substream = createSubstream(attempt, false)
                if (substream != null) {
                    callExecutor.execute { drain(substream) }
                }
            }, delayNanos, TimeUnit.NANOSECONDS)
        }
    }

    fun hasPendingHedge(state: StreamState): Boolean =
        scheduledHedging != null && !state.hedgingFrozen && state.winningSubstream == null

    companion object {
        const val ATTEMPTS_KEY: String = "grpc-previous-rpc-attempts"
        const val PUSHBACK_KEY: String = "grpc-retry-pushback-ms"

        @JvmField
        val RANDOM: Random = Random()
    }
}
