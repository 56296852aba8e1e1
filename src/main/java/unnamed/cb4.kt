package unnamed

/**
 * Allows hardware bitmaps on Android 8.0 and 8.1 only for images of at least 100 pixels each way,
 * as small ones there use up file descriptors.
 */
class cb4 : zpc {
    override fun c(size: ba7): Boolean {
        val width = size.a
        val height = size.b
        return !(width is Int && width < 100) && !(height is Int && height < 100)
    }
}
