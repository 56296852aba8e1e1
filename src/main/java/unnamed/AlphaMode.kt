package unnamed

/** Whether an image request's decoded bitmap has its alpha premultiplied. */
enum class AlphaMode {
    PREMULTIPLIED,
    UNPREMULTIPLIED,
}
