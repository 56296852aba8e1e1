package unnamed

/**
 * Sizing rules for decoding.
 */
object DecodeUtils {
    /**
     * The factor that scales a src-sized image to dst: the larger of the two ratios for FILL, the
     * smaller for FIT.
     */
    @JvmStatic
    fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ImageScale): Double {
        val widthPercent = dstWidth.toDouble() / srcWidth
        val heightPercent = dstHeight.toDouble() / srcHeight
        return when (scale) {
            ImageScale.FILL -> maxOf(widthPercent, heightPercent)
            ImageScale.FIT -> minOf(widthPercent, heightPercent)
        }
    }
}
