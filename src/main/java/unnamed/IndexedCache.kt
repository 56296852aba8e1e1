package unnamed

/**
 * A cache of values by key, starting at the given capacity.
 */
class IndexedCache(capacity: Int) : HashMap<Any?, Any?>(capacity)
