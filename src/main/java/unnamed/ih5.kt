package unnamed

/** Argument checks. */
object ih5 {
    /** A text range outside its text. */
    @JvmStatic
    fun p(): Nothing = throw IllegalArgumentException()
}
