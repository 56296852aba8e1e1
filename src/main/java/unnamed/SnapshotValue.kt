package unnamed

/** A value that one thread writes and others read (ComponentContainer kind 3's scrolling flags). */
class SnapshotValue(initial: Any?) {
    @Volatile
    @JvmField
    var value: Any? = initial
}
