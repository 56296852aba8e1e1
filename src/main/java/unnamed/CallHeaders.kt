package unnamed

/**
 * An RPC's headers or trailers, as names mapped to their values in the order they came.
 */
class CallHeaders {
    @JvmField
    val entries: LinkedHashMap<String, MutableList<String>> = LinkedHashMap()
}
