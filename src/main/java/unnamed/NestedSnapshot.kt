/*
 * A snapshot nested inside a parent. Creating it marks the parent, and dispose or a successful
 * apply unmarks it once, guarded by nestedDisposed. apply merges this snapshot's modified set into
 * the parent under lock. It then passes its id, previous ids and pinned handles to the parent so
 * they are tracked there.
 */
package unnamed

private class NestedSnapshot(
    id: Long,
    invalid: SnapshotIdSet,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    private val parent: Snapshot
) : Snapshot(id, invalid, readObserver, writeObserver) {
    private var nestedDisposed = false

    init {
        parent.markNested()
    }

    override fun dispose() {
        if (!disposed) {
            super.dispose()
            if (!nestedDisposed) {
                nestedDisposed = true
                parent.unmarkNested()
            }
        }
    }

    override fun apply(): SnapshotApplyResult {
        // Fails before touching any state when the parent is already applied or disposed.
        if (parent.applied || parent.disposed) return SnapshotApplyResult.Failure(this)
        val modified = modified
        val nextId = id
        val optimisticMerges =
            if (modified != null) optimisticMerges(parent.id, this, parent.invalid) else null
        synchronized(lock) {
            validateOpen(this)
            if (modified != null && modified.size != 0) {
                val result = validateAndApplyChanges(
                    parent.id,
                    modified,
                    optimisticMerges,
                    parent.invalid
                )
                // On a conflict it returns early. Nothing has yet moved to the parent, and applied
                // stays false.
                if (result != SnapshotApplyResult.Success) return result
                val currentModified = parent.modified
                if (currentModified != null)
                    currentModified.addAll(modified)
                else {
                    // The set is handed to the parent and cleared here, so only one snapshot holds
                    // it.
                    parent.modified = modified
                    this.modified = null
                }
            } else {
                // With no modifications, this snapshot is only closed.
                closeLocked()
            }
            if (parent.id < nextId)
                parent.advance()

            // Drops this snapshot's id and its previous ids from the parent's invalid set.
            parent.invalid = parent.invalid.clear(nextId).andNot(previousIds)
            parent.recordPrevious(nextId)

            // Hand the pinned snapshots of this snapshot over to the parent
            val handle = pinnedHandle
            // -1 records that this snapshot no longer holds a pinned handle once it has passed to
            // the parent.
            pinnedHandle = -1
            if (handle >= 0) {
                parent.pinnedSnapshots = parent.pinnedSnapshots + handle
            }
            synchronized(lock) {
                parent.previousIds = parent.previousIds.or(previousIds)
            }
            val pinned = pinnedSnapshots
            if (pinned.isNotEmpty()) {
                val parentPinned = parent.pinnedSnapshots
                parent.pinnedSnapshots = if (parentPinned.isNotEmpty()) parentPinned + pinned else pinned
            }
        }

        // Set only after a successful merge, outside the lock.
        applied = true
        if (!nestedDisposed) {
            nestedDisposed = true
            parent.unmarkNested()
        }
        return SnapshotApplyResult.Success
    }
}
