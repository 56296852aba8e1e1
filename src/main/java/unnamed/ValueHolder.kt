package unnamed

/** An entry sorted by its [value] (null first). */
interface ValueHolder {
    val value: Comparable<*>?
}
