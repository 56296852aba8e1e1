package unnamed

/** An entry sorted by its [index]. */
interface OrderedItem {
    val index: Int
}
