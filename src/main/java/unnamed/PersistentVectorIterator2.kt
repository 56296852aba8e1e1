/*
 * Mutable list iterator over a PersistentVector whose elements sit in a trie under root, followed
 * by a tail array. A TrieIterator walks the trie part, and tail elements are read directly, offset
 * by the trie size. Every operation first checks the vector's modCount. add, remove and set write
 * through to the vector, then resync expectedModCount and rebuild the trie iterator.
 * lastIteratedIndex is -1 whenever remove and set are not allowed.
 */
package unnamed

class PersistentVectorIterator2<E>(
    val vector: PersistentVector<E>,
    startIndex: Int
) : PersistentVectorIteratorBase<E>(startIndex, vector.size), MutableListIterator<E> {

    var trieIterator: TrieIterator<E>? = null
    var expectedModCount: Int = vector.modCount()
    var lastIteratedIndex: Int = -1

    init {
        resetIterator()
    }

    fun checkForComodification() {
        if (expectedModCount != vector.modCount()) Checks.throwConcurrentModification()
    }

    override fun add(element: E) {
        checkForComodification()
        // Inserts before the cursor and moves past the new element, so remove or set throws until
        // next or previous is called again.
        val current = index
        vector.add(current, element)
        index++
        size = vector.size
        expectedModCount = vector.modCount()
        lastIteratedIndex = -1
        resetIterator()
    }

    fun resetIterator() {
        val root = vector.root
        if (root == null) {
            trieIterator = null
            return
        }
        // The trie holds everything except the last 1 to 32 elements. For size 70, (69 and -32) =
        // 64, so indices 0 to 63 are in the trie and 64 to 69 are in the tail.
        val count = (vector.size - 1) and -(1 shl 5)
        val current = index
        val newIndex = if (current > count) count else current
        // Trie height comes from shift; for example, shift 5 gives 2 levels.
        val range = (vector.shift / 5) + 1
        val trieIter = trieIterator
        if (trieIter == null) {
            trieIterator = TrieIterator(root, newIndex, count, range)
            return
        }
        trieIter.index = newIndex
        trieIter.size = count
        trieIter.height = range
        var path = trieIter.path
        // The existing path array is reused unless it is shorter than the new height.
        if (path.size < range) {
            path = arrayOfNulls<Any?>(range)
            trieIter.path = path
        }
        path[0] = root
        // Start one leaf back when positioned exactly at the start of the last leaf
        val lb = if (newIndex == count) 1 else 0
        trieIter.isAtLastLeaf = lb != 0
        trieIter.reset(newIndex - lb, 1)
    }

    override fun next(): E {
        checkForComodification()
        return if (hasNext()) {
            val current = index
            lastIteratedIndex = current
            val trieIter = trieIterator
            if (trieIter == null) {
                val arr = vector.tail
                // With no root, every element is in the tail, so index maps directly onto it.
                index = current + 1
                arr[current] as E
            } else if (trieIter.hasNext()) {
                index++
                trieIter.next()
            } else {
                val tailArr = vector.tail
                index = current + 1
                // Past the trie, tail positions are offset by the trie size, so index 66 with trie
                // size 64 reads tail[2].
                tailArr[current - trieIter.size] as E
            }
        } else {
            ExhaustedIterator.throwNoSuchElement()
            null as E
        }
    }

    override fun previous(): E {
        checkForComodification()
        return if (hasPrevious()) {
            val current = index
            lastIteratedIndex = current - 1
            val trieIter = trieIterator
            if (trieIter == null) {
                val tailArr = vector.tail
                val previousIndex = current - 1
                index = previousIndex
                tailArr[previousIndex] as E
            } else {
                val trieSize = trieIter.size
                // Indices above the trie size step back inside the tail, so index 65 reads
                // tail[0], while index 64 moves into the trie.
                if (current > trieSize) {
                    val tailArr = vector.tail
                    val previousIndex = current - 1
                    index = previousIndex
                    tailArr[previousIndex - trieSize] as E
                } else {
                    index = current - 1
                    trieIter.previous()
                }
            }
        } else {
            ExhaustedIterator.throwNoSuchElement()
            null as E
        }
    }

    override fun remove() {
        checkForComodification()
        val last = lastIteratedIndex
        if (last != -1) {
            vector.removeAt(last)
            // After next, the removed element lay before the cursor, so the cursor steps back;
            // after previous, it sat at the cursor, so the cursor stays.
            if (lastIteratedIndex < index) {
                index = lastIteratedIndex
            }
            size = vector.size
            expectedModCount = vector.modCount()
            lastIteratedIndex = -1
            resetIterator()
        } else {
            Checks2.throwIllegalState()
        }
    }

    override fun set(element: E) {
        checkForComodification()
        val last = lastIteratedIndex
        if (last != -1) {
            vector.set(last, element)
            // set keeps size and lastIteratedIndex, so repeated set calls hit the same element,
            // but the count and the trie iterator are still refreshed.
            expectedModCount = vector.modCount()
            resetIterator()
        } else {
            Checks2.throwIllegalState()
        }
    }
}
