package unnamed

import android.graphics.drawable.Drawable

/** A loaded image. */
class ImageSuccess(@JvmField val drawable: Drawable)
