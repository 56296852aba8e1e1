package unnamed

/**
 * What image to load and how: its data, the target it goes to, the size resolver, scale and
 * precision; defined holds what the caller set itself (null where the default applies).
 */
class ImageRequestSpec(
    @JvmField val data: Any?,
    @JvmField val target: Any?,
    @JvmField val sizeResolver: Any?,
    @JvmField val scale: ImageScale?,
    @JvmField val precision: ImagePrecision?,
) {
    @JvmField
    val defined = Defined(sizeResolver, scale, precision)

    /** What the caller of a request set itself. */
    class Defined(@JvmField val sizeResolver: Any?, @JvmField val scale: ImageScale?, @JvmField val precision: ImagePrecision?)

    /** A copy of a request to change; the resolved values are worked out again from what is set. */
    class Builder(request: ImageRequestSpec) {
        @JvmField var data: Any? = request.data
        @JvmField var target: Any? = request.target
        @JvmField var sizeResolver: Any? = request.sizeResolver
        @JvmField var scale: ImageScale? = request.scale
        @JvmField var precision: ImagePrecision? = request.precision
        @JvmField var resolvedLifecycle: Any? = null
        @JvmField var resolvedSizeResolver: Any? = null
        @JvmField var resolvedScale: Any? = null

        fun build(): ImageRequestSpec = ImageRequestSpec(data, target, sizeResolver, scale, precision)
    }

    companion object {
        @JvmStatic
        fun newBuilder(request: ImageRequestSpec): Builder = Builder(request)
    }
}
