package unnamed

/**
 * Rules derived from an image request.
 */
object RequestUtils {
    /**
     * Whether a cached image of about the right size may stand in for the exact size. Requests
     * here ask for exact sizes.
     */
    @JvmStatic
    fun allowInexactSize(request: ImageRequestConfig): Boolean = false
}
