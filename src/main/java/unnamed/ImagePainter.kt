package unnamed

import android.graphics.drawable.Drawable

/**
 * Paints an image loaded from a request: imageLoaderState and requestState hold the loader and the
 * request (SnapshotValue), contentScale how it is fitted; toPainter gives what paints a drawable.
 */
class ImagePainter(loader: ImageLoaderService, request: ImageRequestSpec, @JvmField val contentScale: ScaleModes) {
    @JvmField
    val imageLoaderState = SnapshotValue(loader)

    @JvmField
    val requestState = SnapshotValue(request)

    fun toPainter(drawable: Drawable): Any = drawable
}
