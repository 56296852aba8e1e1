package unnamed

/** The size an image is loaded at: a width and b height, each a pixel count (Int) or yy1.f when not set. */
class ba7(@JvmField val a: Any, @JvmField val b: Any)
