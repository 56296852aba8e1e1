package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * Limits retries per channel with a token bucket. Counts are kept times 1000 so that the ratio
 * can be fractional. Each failure takes 1000; retries stop while the bucket is at or below half.
 */
class Throttle(maxTokens: Float, tokenRatio: Float) {
    @JvmField
    val maxTokens: Int = (maxTokens * 1000).toInt()

    @JvmField
    val tokenRatio: Int = (tokenRatio * 1000).toInt()

    @JvmField
    val tokenCount: AtomicInteger = AtomicInteger(this.maxTokens)

    /**
     * Returns whether retries may still go on after this failure.
     */
    fun recordFailure(): Boolean {
        while (true) {
            val current = tokenCount.get()
            if (current == 0) {
                return false
            }
            val decremented = current - 1000
            if (tokenCount.compareAndSet(current, maxOf(decremented, 0))) {
                return decremented > maxTokens / 2
            }
        }
    }
}
