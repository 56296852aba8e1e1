package unnamed

import android.graphics.Bitmap
import android.util.LruCache
import java.lang.ref.WeakReference

/**
 * A two-level memory cache: a strong LRU cache bounded by bytes, and weak references to bitmaps
 * evicted from it that may still be in use.
 */
class MemoryCacheStore(maxSizeBytes: Int) {
    @JvmField
    val strongCache: StrongCache = StrongCache(maxSizeBytes)

    @JvmField
    val weakCache: WeakCache = WeakCache()

    class StrongCache(maxSizeBytes: Int) {
        private val cache = object : LruCache<MemoryCache.Key, MemoryCacheValue>(maxSizeBytes) {
            override fun sizeOf(key: MemoryCache.Key, value: MemoryCacheValue): Int = value.bitmap.allocationByteCount
        }

        fun get(key: MemoryCache.Key): MemoryCacheValue? = cache.get(key)

        fun put(key: MemoryCache.Key, value: MemoryCacheValue) {
            cache.put(key, value)
        }
    }

    /**
     * Weak entries by key. Lookups count in operationsSinceCleanUp; cleanUp drops the entries whose
     * bitmap was collected.
     */
    class WeakCache {
        @JvmField
        val cache: LinkedHashMap<MemoryCache.Key, ArrayList<WeakCacheEntry>> = LinkedHashMap()

        @JvmField
        var operationsSinceCleanUp: Int = 0

        @Synchronized
        fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
            cache.getOrPut(key) { ArrayList() }
                .add(WeakCacheEntry(System.identityHashCode(bitmap), WeakReference(bitmap), extras, bitmap.allocationByteCount))
        }

        @Synchronized
        fun cleanUp() {
            operationsSinceCleanUp = 0
            val iterator = cache.values.iterator()
            while (iterator.hasNext()) {
                val entries = iterator.next()
                entries.removeAll { it.bitmapRef.get() == null }
                if (entries.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }
}
