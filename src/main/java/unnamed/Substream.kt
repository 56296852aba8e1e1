package unnamed

/**
 * One attempt of a retried or hedged call. attemptCount is 0 for the first attempt; a
 * transparent retry keeps the count of the attempt it replaces.
 */
class Substream(@JvmField val attemptCount: Int) {
    /**
     * Set when the attempt's buffered data went over the per-call limit; it is then never retried.
     */
    @JvmField
    @Volatile
    var limitExceeded: Boolean = false

    @JvmField
    @Volatile
    var closed: Boolean = false
}
