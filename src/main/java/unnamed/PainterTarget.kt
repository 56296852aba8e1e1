package unnamed

/** Kind 4: the target of a painter's request; the loaded image goes to painter. */
class PainterTarget(@JvmField val painter: ImagePainter, @JvmField val kind: Int)
