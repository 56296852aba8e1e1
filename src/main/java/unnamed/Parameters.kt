package unnamed

/** The custom values of an image request, by key; they reach the memory cache key as extras. */
data class Parameters(val entryMap: Map<String, Any?>) {
    companion object {
        @JvmField
        val EMPTY = Parameters(emptyMap())
    }
}
