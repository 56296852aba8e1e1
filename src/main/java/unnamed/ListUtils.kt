/*
 * Walks group records stored in a flat int array, five ints per group, to build chains of
 * ancestors and to search for a marker. collectChildren and collectPath start at one group and
 * climb to the root. For each group on the way they pass its key, object key, source info and
 * location to a NodeListCollector, then return its items with the innermost group first.
 * indexOfMarker instead searches a range depth-first and skips whole subtrees by their stored
 * size.
 */
package unnamed

object ListUtils {
    /**
     * Returns an empty list when the writer is closed or holds no groups. A non-null
     * parentOverride replaces the writer's own parent lookup.
     */
    fun collectChildren(
        writer: NodeTableEditor,
        slot: Int?,
        group: Int,
        parentOverride: Int?
    ): List<*> {
        var location: Any? = slot
        if (!writer.closed && writer.groupCount() != 0) {
            val collector: NodeCollector = NodeListCollector(writer)
            var parent: Int = if (parentOverride != null) {
                parentOverride
            } else {
                var computed = writer.parent
                if (computed < 0) computed = writer.parentOf(group, writer.groups)
                computed
            }

            if (slot == null) {
                // When slot is null, the first entry's location is the writer's current slot
                // relative to the group's first slot, plus the slotOffset from groupInfoMap (0
                // when there is no entry). For example, current slot 12, group slots starting at
                // 10 and offset 3 give 15.
                val slotBase: Int = writer.currentSlot - writer.slotIndexOf(writer.groupAddress(group), writer.groups)
                val infoMap = writer.groupInfoMap
                val nodeGroup: NodeGroup? = if (infoMap != null) infoMap.get(group) as NodeGroup? else null
                val startIdx: Int = nodeGroup?.slotOffset ?: 0
                location = slotBase + startIdx
            }

            var cursor: Int = group
            var key: Int
            // When the group's address lies beyond the stored records, the chain starts from the
            // parent instead, using the parent's key and the grandparent as the next parent.
            if (writer.groupAddress(group) * 5 < writer.groups.size) {
                key = writer.groupKey(group)
            } else {
                val grandParent: Int = if (parent >= 0) writer.parentOf(parent, writer.groups) else parent
                key = writer.groupKey(parent)
                cursor = parent
                parent = grandParent
            }

            while (cursor >= 0) {
                val address: Int = writer.groupAddress(cursor)
                collector.add(
                    key,
                    // flag bit in the group's second field: the group carries an object key
                    if ((writer.groups[address * 5 + 1] and 0x20000000) != 0) writer.groupObjectKey(cursor) else EmptySlot.VALUE,
                    writer.sourceInfoOf(cursor),
                    location
                )
                // Each ancestor's entry takes the anchor of the child added just before it as its
                // location. For example, group 7 under 3 under the root yields (7, slot) and then
                // (3, anchor of 7).
                location = writer.anchorOf(cursor)
                if (parent >= 0) {
                    val next: Int = writer.parentOf(parent, writer.groups)
                    key = writer.groupKey(parent)
                    cursor = parent
                    parent = next
                } else {
                    cursor = parent
                }
            }
            return collector.items
        }
        return emptyList<Any?>()
    }

    fun indexOfMarker(reader: NodeTable, marker: Marker, start: Int, end: Int): Int? {
        val data: IntArray = reader.groups
        var cursor: Int = start
        while (cursor < end) {
            // Field 3 of a record is the subtree size, so with cursor 4 and size 3 the next
            // sibling starts at 7.
            val subtreeEnd: Int = data[cursor * 5 + 3] + cursor
            // a keyed group 206 whose object key is GroupKeys.REFERENCE holds a MarkerHolder in its first slot
            if (reader.isKeyed(cursor) && reader.groupKey(cursor) == 206 &&
                reader.objectKeyOf(cursor, data) == GroupKeys.REFERENCE
            ) {
                val holder = reader.slotAt(cursor, 0) as? MarkerHolder
                val ref = holder?.content as? MarkerRef
                // The marker is matched by identity, and the first match in document order wins.
                // The method returns null when [start, end) has none.
                if (ref != null && ref.marker === marker) {
                    return cursor
                }
            }
            if (reader.containsChildren(cursor)) {
                // Children begin right after their parent's record, and the nested search stops at
                // the parent's subtree end.
                cursor++
                val nestedResult: Int? = indexOfMarker(reader, marker, cursor, subtreeEnd)
                if (nestedResult != null) {
                    return nestedResult
                }
            }
            cursor = subtreeEnd
        }
        return null
    }

    /**
     * Has no closed or empty check and always starts at start itself. The first entry gets slot as
     * its location, and each later entry gets the anchor of the group below it.
     */
    fun collectPath(reader: NodeTable, start: Int, slot: Int?): ArrayList<*> {
        var location: Any? = slot
        val collector: NodeCollector = NodeListCollector(reader)
        var cursor: Int = start
        var parent: Int = reader.parentOf(start)
        var anchor = reader.anchorOf(start)
        while (cursor >= 0) {
            val dataKey: Any? = if (reader.hasObjectKey(cursor)) reader.objectKeyOf(cursor, reader.groups) else EmptySlot.VALUE
            collector.add(
                reader.groupKey(cursor),
                dataKey,
                reader.table.sourceInfoOf(cursor),
                location
            )
            if (parent >= 0) {
                val parentAnchor = reader.anchorOf(parent)
                val nextParent: Int = reader.parentOf(parent)
                val previous = anchor
                anchor = parentAnchor
                cursor = parent
                parent = nextParent
                location = previous
            } else {
                cursor = parent
                location = anchor
            }
        }
        return collector.items
    }
}
