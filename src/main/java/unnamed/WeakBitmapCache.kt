package unnamed

import android.graphics.Bitmap

/**
 * The next level below a strong memory cache: it keeps the bitmaps weakly.
 */
class WeakBitmapCache {
    @JvmField
    val cache: MemoryCacheStore.WeakCache = MemoryCacheStore.WeakCache()

    fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>?, size: Int) {
        cache.put(key, bitmap, extras ?: emptyMap())
    }
}
