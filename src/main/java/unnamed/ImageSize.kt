package unnamed

/**
 * The size an image is loaded at; each side is a PixelDimension or undefined. ORIGINAL keeps the
 * image's own size.
 */
data class ImageSize(val width: Any, val height: Any) {
    companion object {
        @JvmField
        val ORIGINAL: ImageSize = ImageSize("Undefined", "Undefined")
    }
}
