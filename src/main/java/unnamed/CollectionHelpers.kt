package unnamed

/** Collection sizes. */
object CollectionHelpers {
    /** The size of a collection, or default for an iterable that is not one. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
