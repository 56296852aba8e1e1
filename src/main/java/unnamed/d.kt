package unnamed

/** Whether hardware bitmaps are turned off on this device (a is set on devices where they fail). */
object d {
    @JvmField
    var a = false
}
