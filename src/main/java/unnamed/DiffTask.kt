package unnamed

/** One comparison of [oldList] against [newList] by [differ]. */
class DiffTask(@JvmField val oldList: List<*>?, @JvmField val newList: List<*>?, @JvmField val differ: ListDiffer)
