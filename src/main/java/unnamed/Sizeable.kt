package unnamed

/** Something with a size, sorted largest first. */
interface Sizeable {
    fun size(): Long
}
