/*
 * A mutable map entry whose setValue writes through to the builder behind a live iteration. It
 * then resets that iterator's path and expected mod count, so iteration continues without a
 * concurrent-modification failure.
 */
package unnamed

internal class MapEntryView<K, V>(
    private val map: MapBuilder<K, V>,
    key: K,
    override var value: V,
) : MapEntryBase<K, V>(key, value, 0), MutableMap.MutableEntry<K, V> {
    override fun setValue(newValue: V): V {
        val oldValue = value
        value = newValue
        val iterator = map.iterator
        val builder = iterator.builder
        // If the key is no longer in the builder, only this entry's local value changes.
        if (!builder.containsKey(key)) {
            return oldValue
        }
        val hasNext = iterator.hasNext
        if (hasNext) {
            if (!hasNext) {
                ThrowHelper.noSuchElement()
                return null as V
            }
            // Keep the iterator positioned at its current key after the update.
            val currentNode = iterator.path[iterator.pathLastIndex]
            val currentKey = currentNode.buffer[currentNode.index]
            builder.put(key, newValue)
            // The path is rebuilt from the key the iterator was on, because put can restructure
            // the builder's nodes.
            iterator.resetPath(currentKey?.hashCode() ?: 0, builder.node, currentKey, 0)
        } else {
            builder.put(key, newValue)
        }
        iterator.expectedModCount = builder.modCount

        return oldValue
    }
}
