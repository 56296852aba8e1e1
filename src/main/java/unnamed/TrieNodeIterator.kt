/*
 * Walks a trie depth first, keeping one buffer iterator per level in path. pathLastIndex names the
 * level that holds the next entry. Construction already positions the iterator on the first entry.
 * next() returns that entry and calls moveToNext, which climbs and descends levels until it finds
 * an entry or exhausts the root.
 */
package unnamed

internal abstract class TrieNodeIterator(node: TrieNode, @JvmField val path: Array<TrieBufferIterator>) : Iterator<Any?> {

    @JvmField
    var hasNext: Boolean = true

    @JvmField
    var pathLastIndex: Int

    init {
        // A node's buffer holds its entries first, two slots per set bitmap bit, and its child
        // nodes after them. An empty root therefore ends construction with hasNext false.
        path[0].reset(Integer.bitCount(node.bitmap) * 2, 0, node.buffer)
        pathLastIndex = 0
        moveToNext()
    }

    fun moveToNext() {
        var i = this.pathLastIndex
        val current = this.path[i]
        // The current level still has entries, so nothing needs to move.
        if (current.index < current.size) {
            return
        }
        while (-1 < i) {
            var nextIndex = findNextIndex(i)
            if (nextIndex == -1) {
                val iterator = this.path[i]
                if (iterator.index < iterator.buffer.size) {
                    iterator.index++
                    nextIndex = findNextIndex(i)
                }
            }
            if (nextIndex != -1) {
                this.pathLastIndex = nextIndex
                return
            }
            // When this level is exhausted, the parent is stepped past this child and the level is
            // cleared before retrying one level up.
            if (i > 0) {
                val parent = this.path[i - 1]
                parent.index++
            }
            this.path[i].reset(0, 0, TrieNode.EMPTY.buffer)
            i--
        }
        // This is reached only after level 0 is exhausted.
        this.hasNext = false
    }

    fun findNextIndex(i: Int): Int {
        val iterator = this.path[i]
        if (iterator.index < iterator.size) {
            return i
        }
        if (iterator.index >= iterator.buffer.size) {
            return -1
        }
        val trieNode = iterator.buffer[iterator.index] as TrieNode
        // Level 6 writes its child into path[7], so path needs at least eight iterators.
        if (i == 6) {
            // Nodes on the deepest level use their whole buffer.
            val child = this.path[i + 1]
            val buffer = trieNode.buffer
            child.reset(buffer.size, 0, buffer)
        } else {
            val child = this.path[i + 1]
            child.reset(Integer.bitCount(trieNode.bitmap) * 2, 0, trieNode.buffer)
        }
        // Recursion continues downward until a level with remaining entries is found or a buffer
        // runs out.
        return findNextIndex(i + 1)
    }

    final override fun hasNext(): Boolean {
        return this.hasNext
    }

    override fun next(): Any? {
        if (this.hasNext) {
            // The current entry is taken first and the position advanced afterwards, so hasNext
            // reflects the following entry.
            val result = this.path[this.pathLastIndex].next()
            moveToNext()
            return result
        }
        throwNoSuchElement()
        return null
    }
}
