package unnamed

/** The logged client wrapper: the client's version (j5a). */
class n6a {
    @JvmField var clientInfo: j5a? = null

    fun A(info: j5a) { clientInfo = info }

    /** A builder holding a copy of this message. */
    fun q(): m6a {
        val copy = n6a()
        copy.clientInfo = clientInfo
        return m6a(copy)
    }
}
