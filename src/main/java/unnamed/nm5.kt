package unnamed

import android.content.Context
import android.graphics.Bitmap

/** The options an image is decoded with (TaggedCallbackHolder.createImageRequest). */
class nm5(
    @JvmField val context: Context,
    @JvmField val config: Bitmap.Config,
    @JvmField val size: ba7,
    @JvmField val scale: wr6,
    @JvmField val allowInexactSize: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val h: Any?,
    @JvmField val i: Boolean,
    @JvmField val v: Any?,
    @JvmField val l: Any?,
    @JvmField val m: Any?,
    @JvmField val networkCachePolicy: vj0
)
