/*
 * Walks a MapStorage by slot index and serves as its own Map.Entry. next returns the iterator
 * itself, and key, value and setValue act on the current slot. The entry is valid only between a
 * call to next and a call to remove. Outside that window the entry methods call
 * ErrorReporter3.report and return null, false or 0. A retained entry therefore follows the
 * iterator to later slots.
 */
package unnamed

class EntryIterator(
        val map: MapStorage
) : MutableIterator<Any?>, MutableMap.MutableEntry<Any?, Any?> {
        /**
         * Starts before the first slot. With capacity 3, hasNext holds at indices -1, 0 and 1, so
         * next visits slots 0, 1 and 2.
         */
        var index2 = -1
        var lastIndex = map.capacity - 1
        override val key: Any?
            get() = if (entryValid) {
                map.keyAt(index2)
            } else {
                ErrorReporter3.report("This container does not support retaining Map.Entry objects")
                null
            }
        var entryValid = false
        override val value: Any?
            get() = if (entryValid) {
                map.valueAt(index2)
            } else {
                ErrorReporter3.report("This container does not support retaining Map.Entry objects")
                null
            }

        override fun equals(other: Any?): Boolean {
            return if (entryValid) {
                (other is Map.Entry<*, *> && other.key == map.keyAt(index2) && other.value == map.valueAt(index2))
            } else {
                ErrorReporter3.report("This container does not support retaining Map.Entry objects")
                false
            }
        }

        override fun hashCode(): Int = if (entryValid) {
            (map.keyAt(index2)?.hashCode() ?: 0) xor (map.valueAt(index2)?.hashCode() ?: 0)
        } else {
            ErrorReporter3.report("This container does not support retaining Map.Entry objects")
            0
        }

        override fun next(): Any? {
            if (hasNext()) {
                index2++
                entryValid = true
                return this
            }

            ExhaustedIterator.throwExhausted()
            return null
        }

        override fun hasNext(): Boolean {
            return index2 < lastIndex
        }

        override fun remove() {
            if (!entryValid) {
                Checks2.fail()
                return
            }

            map.removeAt(index2)
            // Both bounds step back together. For example, at index 1 with lastIndex 2, remove
            // leaves 0 and 1, so the next call to next reads index 1 again.
            index2--
            lastIndex--
            entryValid = false
        }

        override fun setValue(value: Any?): Any? = if (entryValid) {
            map.setValueAt(index2, value)
        } else {
            ErrorReporter3.report("This container does not support retaining Map.Entry objects")
            null
        }

        override fun toString(): String = "$key=$value"
    }
