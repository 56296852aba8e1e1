package unnamed

import android.graphics.Bitmap
import java.lang.ref.WeakReference

/**
 * A bitmap held only weakly, with its extras and its size in bytes.
 */
class WeakCacheEntry(
    @JvmField val identityHashCode: Int,
    @JvmField val bitmapRef: WeakReference<Bitmap>,
    @JvmField val extras: Map<String, Any>,
    @JvmField val size: Int,
)
