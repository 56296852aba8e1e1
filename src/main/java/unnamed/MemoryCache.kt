package unnamed

/**
 * The image loader's in-memory cache of decoded bitmaps.
 */
interface MemoryCache {
    /**
     * A cache key: the request's base key and the extras (such as the transformation size) that
     * tell its variants apart.
     */
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())
}
