package unnamed

/** The ads SDK's log record: the offline statistics (c5a) and the client wrapper (n6a). */
class s6a {
    @JvmField var statistics: c5a? = null
    @JvmField var wrapper = n6a()

    fun H(stats: c5a) { statistics = stats }
    fun y(): n6a = wrapper
    fun F(value: n6a) { wrapper = value }
}
