/*
 * Keeps an int per key in parallel arrays with linear probing; the table starts at 8 slots and
 * only doubles, so masking the hash always gives a slot. set overwrites a found key's value or
 * claims the first unused slot, growing first.
 */
package unnamed

/**
 * A map from objects to ints with open addressing: findIndex gives the slot of a key (negative
 * when absent) and values holds each slot's int.
 */
class ObjectIntMap {
    private var keys: Array<Any?> = arrayOfNulls(8)
    private var used: BooleanArray = BooleanArray(8)

    @JvmField
    var values: IntArray = IntArray(8)

    private var size = 0

    fun clear() {
        keys.fill(null)
        used.fill(false)
        values.fill(0)
        size = 0
    }

    fun findIndex(key: Any?): Int {
        val mask = keys.size - 1
        // Null hashes to 0; clearing the sign bit keeps the slot non-negative: hash -3 with mask 7
        // gives slot 5.
        var index = (key?.hashCode() ?: 0) and 0x7fffffff and mask
        while (used[index]) {
            if (keys[index] == key) {
                return index
            }
            index = (index + 1) and mask
        }
        return -1
    }

    fun set(value: Int, key: Any?) {
        val found = findIndex(key)
        if (found >= 0) {
            values[found] = value
            return
        }
        // With 8 slots the seventh key gives 28 > 24, so the table doubles before passing three
        // quarters full.
        if ((size + 1) * 4 > keys.size * 3) {
            grow()
        }
        val mask = keys.size - 1
        var index = (key?.hashCode() ?: 0) and 0x7fffffff and mask
        while (used[index]) {
            index = (index + 1) and mask
        }
        used[index] = true
        keys[index] = key
        values[index] = value
        size++
    }

    private fun grow() {
        val oldKeys = keys
        val oldUsed = used
        val oldValues = values
        keys = arrayOfNulls(oldKeys.size * 2)
        used = BooleanArray(oldKeys.size * 2)
        values = IntArray(oldKeys.size * 2)
        // set recounts size while it reinserts each used old slot.
        size = 0
        for (i in oldKeys.indices) {
            if (oldUsed[i]) {
                set(oldValues[i], oldKeys[i])
            }
        }
    }
}
