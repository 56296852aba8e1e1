package unnamed

/** Gives the [MessageLayout] of the message classes it supports. */
interface MessageLayoutFactory {
    fun isSupported(c: Class<*>?): Boolean

    fun messageLayoutFor(c: Class<*>?): MessageLayout
}
