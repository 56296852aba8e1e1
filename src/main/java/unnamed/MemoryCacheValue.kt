package unnamed

import android.graphics.Bitmap

/**
 * A cached bitmap with the extras stored beside it (disk cache key, whether it was sampled).
 */
class MemoryCacheValue(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<String, Any>)
