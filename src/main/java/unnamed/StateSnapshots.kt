package unnamed

/**
 * The state snapshot of the current thread: current gives it, enter makes a nested one current
 * and restore puts the previous one back.
 */
object StateSnapshots {
    /** One snapshot of state, with what is told about each read in it. */
    class Snapshot(@JvmField val parent: Snapshot?, private val observer: Any?) {
        fun readObserver(): Any? = observer
    }

    private val currentSnapshot = ThreadLocal<Snapshot?>()

    @JvmStatic
    fun current(): Snapshot? = currentSnapshot.get()

    @JvmStatic
    fun enter(parent: Snapshot?): Snapshot {
        val nested = Snapshot(parent, parent?.readObserver())
        currentSnapshot.set(nested)
        return nested
    }

    @JvmStatic
    fun restore(previous: Snapshot?, entered: Snapshot, previousObserver: Any?) {
        currentSnapshot.set(previous)
    }
}
