package unnamed

/**
 * One child source of a playlist of media sources, as its events are forwarded: b its uid, c the
 * media periods of it that are in use, d the index its first window has in the playlist.
 */
class fs4(@JvmField val b: Any, @JvmField val d: Int) {
    @JvmField
    val c: MutableList<Any> = ArrayList()
}
