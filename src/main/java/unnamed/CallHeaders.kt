package unnamed

/**
 * An RPC's headers or trailers: each name with its values in the order they came.
 */
class CallHeaders {
    private val entries = LinkedHashMap<String, MutableList<String>>()

    fun put(key: String, value: String) {
        entries.getOrPut(key) { ArrayList() }.add(value)
    }

    /**
     * The last value stored under key, or null.
     */
    fun get(key: String): String? = entries[key]?.lastOrNull()

    fun discardAll(key: String) {
        entries.remove(key)
    }

    override fun toString(): String = "Metadata(" + entries + ")"
}
