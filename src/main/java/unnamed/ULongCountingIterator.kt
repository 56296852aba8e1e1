/*
 * Yields ULong.MAX_VALUE once when last is -1L and nothing for any other last. A next() call after
 * that fails and throws NoSuchElementException.
 */
package unnamed

/**
 * Counts upward from ULong.MAX_VALUE (stored as -1L) to [last], comparing unsigned.
 */
class ULongCountingIterator(val last: Long) : Iterator<ULong> {

    /**
     * Flipping the sign bit makes the signed compare follow unsigned order. Only -1L maps to
     * Long.MAX_VALUE, so hasRemaining starts true for that value alone.
     */
    var hasRemaining: Boolean = Long.MAX_VALUE.compareTo(last xor Long.MIN_VALUE) <= 0
    var nextValue: Long = if (hasRemaining) -1L else last

    override fun hasNext(): Boolean = hasRemaining

    override fun next(): ULong {
        val current = nextValue
        if (current == last) {
            if (!hasRemaining) {
                ExhaustedIterator.fail()
                throw NoSuchElementException()
            }
            hasRemaining = false
        } else {
            nextValue = current + 1
        }
        return current.toULong()
    }
}
