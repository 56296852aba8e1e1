package unnamed

/** The values of an HTTP/2 SETTINGS frame: bit n of [setMask] tells that values[n] was sent. */
class FrameSettings {
    @JvmField
    var setMask: Int = 0

    @JvmField
    val values: IntArray = IntArray(10)
}
