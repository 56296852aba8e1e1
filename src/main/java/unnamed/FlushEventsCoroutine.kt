/*
 * Records one event. It bumps the holder's count, builds the event data, stores it as the previous
 * event and inserts it through the repository's DAO inside a cancellable suspension, so an insert
 * exception is rethrown to the caller. It then flushes once the stored count reaches the
 * threshold. The inserted row id is returned even when the flush fails, and that failure is only
 * logged with debugging on.
 */
package unnamed

import android.util.Log

import co.vellezo.offerwall.lumberjack.AOLumberjack
import co.vellezo.offerwall.lumberjack.data.dto.EventPrevData
import co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun flushEvents(
    counter: CounterHolder,
    eventType: AOLbjkEventType,
    eventName: String,
    referrerId: String?,
    extraParams: Map<String, Any?>?,
): Long {
    counter.counter.count++

    val eventData =
        counter.buildEventData(
            eventType = eventType,
            eventName = eventName,
            referrerId = referrerId,
            extraParams = extraParams,
        )

    counter.state = EventPrevData(eventType, eventName)

    val repository = counter.repository
    val id =
        suspendCancellableCoroutine<Long> { continuation ->
            try {
                continuation.resume(repository.dao.insert(eventData))
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }

    val eventCount = counter.countEvents()
    // A count of -1 never flushes; for example, 50 stored events trigger a flush and 49 do not.
    if (eventCount != -1 && eventCount >= FLUSH_EVENT_THRESHOLD) {
        val result = counter.flush()
        if (result.exceptionOrNull() != null && AOLumberjack.debugEnable) {
            Log.e(TAG, "Failed to flush events", null)
        }
    }

    return id
}

private const val FLUSH_EVENT_THRESHOLD = 50

private const val TAG = "AOLumberjack"
