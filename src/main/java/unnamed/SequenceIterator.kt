/*
 * Mutable iterator over either a ListSource or an ArraySource, with the constructor choosing kind.
 * hasNext and next pass straight through to a SuspendIterator built from a block that also
 * receives this iterator. remove deletes the entry at index from the matching store and resets
 * index to -1.
 */
package unnamed

class SequenceIterator : MutableIterator<Any> {
    private val kind: Byte
    private val source: Any
    private val delegate: SuspendIterator
    /**
     * -1 means there is nothing to remove; this class only resets it, so a second remove does
     * nothing until it is set again.
     */
    var index: Int = -1

    constructor(source: ListSource) {
        kind = 1
        this.source = source
        delegate = IteratorBuilder.build(ListSourceBlock(source, this, null))
    }

    constructor(source: ArraySource) {
        kind = 0
        this.source = source
        delegate = IteratorBuilder.build(ArraySourceBlock(source, this, null))
    }

    override fun hasNext(): Boolean {
        // Both branches do the same thing; kind matters only in remove.
        return when (kind.toInt()) {
            0 -> delegate.hasNext()
            else -> delegate.hasNext()
        }
    }

    override operator fun next(): Any {
        return when (kind.toInt()) {
            0 -> delegate.next()
            else -> delegate.next()
        }
    }

    override fun remove() {
        val source = this.source
        when (kind.toInt()) {
            0 -> {
                val index = this.index
                if (index != -1) {
                    val adSyncStore = (source as ArraySource).store
                    adSyncStore.removeAtOrNull(index)
                    this.index = -1
                }
            }

            else -> {
                val index = this.index
                if (index != -1) {
                    val adSyncStore = (source as ListSource).store
                    adSyncStore.removeEntryAt(index)
                    this.index = -1
                }
            }
        }
    }
}
