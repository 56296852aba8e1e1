package unnamed

/** A painter's state after a load: painter paints result. */
class PainterSuccessState(@JvmField val painter: Any?, @JvmField val result: ImageSuccess)
