package unnamed

/** The network the ads SDK logs with a signal: its kind and, for a cellular one, its generation. */
class w4a {
    @JvmField var networkType = v4a.NETWORKTYPE_UNSPECIFIED
    @JvmField var cellularType = u4a.CELLULAR_NETWORK_TYPE_UNSPECIFIED

    fun A(type: v4a) { networkType = type }
    fun y(type: u4a) { cellularType = type }

    companion object {
        @JvmStatic
        fun z(): aqc = aqc(w4a())
    }
}
