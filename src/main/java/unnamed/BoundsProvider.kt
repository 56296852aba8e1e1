package unnamed

/** Something laid out, which tells where it is. */
interface BoundsProvider {
    fun bounds(): Bounds
}
