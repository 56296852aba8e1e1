package unnamed

/** An entry sorted by its [key]. */
interface SortKey {
    val key: Int
}
