package unnamed

import android.graphics.Bitmap

/**
 * One level of an image memory cache: stores bitmaps by key, looks them up, and trims itself
 * when memory runs low (the level is a ComponentCallbacks2 trim level).
 */
interface BitmapMemoryCache {
    fun storeBitmap(key: MemoryCache.Key, bitmap: Bitmap, map: MutableMap<String, Any>?)

    fun lookupCache(key: MemoryCache.Key): MemoryCacheValue?

    fun trimMemory(i: Int)
}
