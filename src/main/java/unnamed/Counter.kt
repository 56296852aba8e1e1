package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * A count that only goes up, safe to bump from any thread.
 */
class Counter {
    private val count = AtomicLong()

    fun increment() {
        count.incrementAndGet()
    }
}
