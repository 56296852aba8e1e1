package unnamed

/** A laid out item, sorted by its height. */
interface ItemLayout {
    fun bounds(): Bounds
}
