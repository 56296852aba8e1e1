package unnamed

/** Takes the size to load at from the painter's drawing size. */
class PainterSizeResolver(@JvmField val painter: ImagePainter)
