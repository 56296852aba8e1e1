package unnamed

/** Image dimensions: f is the one that is not set. */
object yy1 {
    @JvmField
    val f = Any()
}
