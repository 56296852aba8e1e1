package unnamed

/** An entry sorted by its [rank], lowest first. */
interface SortItem {
    val rank: Int
}
