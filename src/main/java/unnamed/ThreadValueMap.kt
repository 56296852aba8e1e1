package unnamed

/**
 * An immutable map from thread id to value. Keys are kept sorted so lookups binary-search;
 * with returns a new map that also holds the given thread's value.
 */
class ThreadValueMap(private val size: Int, private val keys: LongArray, @JvmField val values: Array<Any?>) {
    fun indexOf(threadId: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val key = keys[mid]
            if (key < threadId) {
                low = mid + 1
            } else if (key > threadId) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return -(low + 1)
    }

    fun with(value: Any?, threadId: Long): ThreadValueMap {
        val insertAt = -(indexOf(threadId) + 1)
        val newKeys = LongArray(size + 1)
        val newValues = arrayOfNulls<Any?>(size + 1)
        System.arraycopy(keys, 0, newKeys, 0, insertAt)
        System.arraycopy(values, 0, newValues, 0, insertAt)
        newKeys[insertAt] = threadId
        newValues[insertAt] = value
        System.arraycopy(keys, insertAt, newKeys, insertAt + 1, size - insertAt)
        System.arraycopy(values, insertAt, newValues, insertAt + 1, size - insertAt)
        return ThreadValueMap(size + 1, newKeys, newValues)
    }

    companion object {
        @JvmField
        val EMPTY: ThreadValueMap = ThreadValueMap(0, LongArray(0), arrayOfNulls(0))
    }
}
