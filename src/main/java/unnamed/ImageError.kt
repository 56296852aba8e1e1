package unnamed

import android.graphics.drawable.Drawable

/** A failed load: drawable is the error image, if any; throwable why it failed. */
class ImageError(@JvmField val drawable: Drawable?, @JvmField val throwable: Throwable?)
