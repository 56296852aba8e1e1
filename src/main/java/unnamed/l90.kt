package unnamed

/**
 * What one timestamp search found: type -1 the position lies past the target (timestamp is the
 * time found there), -2 before it, 0 the target is at bytePosition, -3 no timestamp in range.
 */
class l90(@JvmField val type: Int, @JvmField val timestamp: Long, @JvmField val bytePosition: Long) {
    companion object {
        @JvmField
        val d = l90(-3, -9223372036854775807L, -1L)
    }
}
