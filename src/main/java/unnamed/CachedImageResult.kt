package unnamed

import android.graphics.drawable.Drawable

/**
 * A request answered from the memory cache: the drawable, where it came from, its cache keys,
 * whether it was sampled down and whether the placeholder was cached.
 */
class CachedImageResult(
    @JvmField val drawable: Drawable,
    @JvmField val request: ImageRequestConfig,
    @JvmField val dataSource: ImageDataSource,
    @JvmField val memoryCacheKey: MemoryCache.Key?,
    @JvmField val diskCacheKey: String?,
    @JvmField val isSampled: Boolean,
    @JvmField val isPlaceholderCached: Boolean,
)
