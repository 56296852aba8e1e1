package unnamed

/**
 * The scrolling of one container along one axis, for nested scrolling (TaggedWrapper as j75):
 * g takes the axis' part of an offset, d turns it when the axis is reversed, h makes an offset of
 * it again. i is set while the container flings by itself; a flings with a velocity and gives
 * the velocity left.
 */
class zv6(
    @JvmField val a: ScrollDeltaTarget,
    private val horizontal: Boolean,
    private val reversed: Boolean
) {
    @JvmField
    var i = false

    fun g(offset: Long): Float = if (horizontal) ld8.x(offset) else ld8.y(offset)

    fun d(delta: Float): Float = if (reversed) -delta else delta

    fun h(delta: Float): Long = if (horizontal) ld8.pack(delta, 0f) else ld8.pack(0f, delta)

    /**
     * Flings with the axis' part of velocity. No fling animation runs here: the container does not
     * move, so all of the velocity is left.
     */
    suspend fun a(velocity: Long): ld8 = ld8(velocity)
}
