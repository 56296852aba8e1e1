package unnamed

/** A modifier node told where its layout node was placed. */
interface PositionAwareNode {
    fun onPositioned(coordinates: Any)
}
