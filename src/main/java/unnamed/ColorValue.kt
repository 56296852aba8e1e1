package unnamed

/** A colour, packed as Compose packs it; UNSPECIFIED is no colour. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        const val UNSPECIFIED: Long = 16L
    }
}
