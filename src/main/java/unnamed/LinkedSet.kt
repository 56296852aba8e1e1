package unnamed

/**
 * A set that keeps insertion order. elements holds the values; links[i] holds, in bits 31 to 61,
 * the index of the element after i and, in bits 0 to 30, the one before it. Int.MAX_VALUE ends
 * the chain; head is the first element's index.
 */
class LinkedSet {
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(8)

    @JvmField
    var links: LongArray = LongArray(8)

    @JvmField
    var head: Int = END

    private var tail: Int = END
    private var count: Int = 0

    fun add(element: Any?): Boolean {
        if (indexOf(element) >= 0) {
            return false
        }
        if (count == elements.size) {
            elements = elements.copyOf(count * 2)
            links = links.copyOf(count * 2)
        }
        val index = count++
        elements[index] = element
        links[index] = (END.toLong() shl 31) or tail.toLong()
        if (tail == END) {
            head = index
        } else {
            links[tail] = (index.toLong() shl 31) or (links[tail] and PREV_MASK)
        }
        tail = index
        return true
    }

    fun remove(element: Any?): Boolean {
        val index = indexOf(element)
        if (index < 0) {
            return false
        }
        val next = (links[index] shr 31 and 0x7fffffffL).toInt()
        val prev = (links[index] and PREV_MASK).toInt()
        if (prev == END) head = next else links[prev] = (next.toLong() shl 31) or (links[prev] and PREV_MASK)
        if (next == END) tail = prev else links[next] = (links[next] and (0x7fffffffL shl 31)) or prev.toLong()
        elements[index] = REMOVED
        return true
    }

    private fun indexOf(element: Any?): Int {
        var index = head
        while (index != END) {
            if (elements[index] == element) {
                return index
            }
            index = (links[index] shr 31 and 0x7fffffffL).toInt()
        }
        return -1
    }

    companion object {
        private const val END = Int.MAX_VALUE
        private const val PREV_MASK = 0x7fffffffL
        private val REMOVED = Any()
    }
}
