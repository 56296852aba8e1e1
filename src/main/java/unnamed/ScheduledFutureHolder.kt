package unnamed

import java.util.concurrent.Future

/**
 * Holds a scheduled retry's future, set once the schedule call returns. Cancelling before then
 * cancels the future as soon as it is set.
 */
class ScheduledFutureHolder(private val lock: Any) {
    private var future: Future<*>? = null
    private var cancelled = false

    fun setFuture(future: Future<*>) {
        synchronized(lock) {
            if (cancelled) {
                future.cancel(false)
            } else {
                this.future = future
            }
        }
    }

    fun cancel() {
        synchronized(lock) {
            cancelled = true
            future?.cancel(false)
        }
    }
}
