package unnamed

/** Colour packing. */
object ColorConversions {
    /** The packed colour of an ARGB int (sRGB). */
    @JvmStatic
    fun fromArgb(argb: Int): Long = (argb.toLong() and 0xffffffffL) shl 32
}
