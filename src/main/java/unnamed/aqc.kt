package unnamed

/**
 * A builder of one of the ads SDK's logged messages (c5a, j5a, n6a, s6a, w4a): b is the message
 * being built, d readies it for a change and e gives it.
 */
open class aqc(@JvmField var b: Any) {
    fun d() {}

    fun e(): Any = b
}
