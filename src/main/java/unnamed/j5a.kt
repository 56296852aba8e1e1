package unnamed

/** The ads client's version, as logged with the offline statistics. */
class j5a {
    @JvmField var buddyApkVersion = 0
    @JvmField var clientJarVersion = 0
    @JvmField var jarType = 0

    fun y(version: Int) { buddyApkVersion = version }
    fun z(version: Int) { clientJarVersion = version }
    fun A(type: Int) { jarType = type }

    companion object {
        @JvmStatic
        fun B(): aqc = aqc(j5a())
    }
}
