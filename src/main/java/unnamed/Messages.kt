package unnamed

/** Message texts. */
object Messages {
    /** prefix followed by number. */
    @JvmStatic
    fun withNumber(number: Int, prefix: String): String = prefix + number
}
