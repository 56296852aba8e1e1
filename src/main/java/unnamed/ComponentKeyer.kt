package unnamed

/**
 * Makes the memory cache key of one kind of data: type 0 for files (path and modification time),
 * 1 for URIs.
 */
class ComponentKeyer(@JvmField val type: Int)
