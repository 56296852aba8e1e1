package unnamed

/**
 * The ads SDK's event logger: c tells whether logging is on, b builds the record (s6a) and b(code)
 * logs it. The ads SDK's log service is not rebuilt: b(code) keeps the last code only.
 */
class p4a(@JvmField val c: Boolean) {
    @JvmField
    val b = aqc(s6a())

    @JvmField
    var lastEvent = 0

    fun b(eventCode: Int) {
        lastEvent = eventCode
    }
}
