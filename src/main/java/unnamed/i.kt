package unnamed

/** Image request checks. */
object i {
    /** Whether the request may be decoded at a size other than the one asked for. */
    @JvmStatic
    fun a(request: wm3): Boolean = request.allowInexactSize
}
