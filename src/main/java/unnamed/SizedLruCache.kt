package unnamed

import android.util.LruCache

/**
 * The strong part of the image memory cache (MultiTypeCallback kind 25): bitmaps by key, sized by
 * their bytes. A bitmap it evicts goes on to the weak cache its owner keeps in primary.
 */
class SizedLruCache(maxSize: Int, private val owner: MultiTypeCallback) : LruCache<MemoryCache.Key, CachedBitmap>(maxSize) {
    override fun sizeOf(key: MemoryCache.Key, value: CachedBitmap): Int = value.size

    override fun entryRemoved(evicted: Boolean, key: MemoryCache.Key, oldValue: CachedBitmap, newValue: CachedBitmap?) {
        if (evicted) {
            (owner.primary as WeakBitmapCache).put(key, oldValue.bitmap, oldValue.extras, oldValue.size)
        }
    }
}
