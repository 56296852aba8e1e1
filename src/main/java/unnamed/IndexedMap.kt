package unnamed

/**
 * A hash map whose table starts at the given capacity.
 */
class IndexedMap(capacity: Int) : HashMap<Any?, Any?>(capacity)
