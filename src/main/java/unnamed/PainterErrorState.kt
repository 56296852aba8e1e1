package unnamed

/** A painter's state after a failed load: painter paints the error image, if any. */
class PainterErrorState(@JvmField val painter: Any?, @JvmField val result: ImageError)
