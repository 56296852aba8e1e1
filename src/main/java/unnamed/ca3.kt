package unnamed

/** Argument failures. */
object ca3 {
    /** Throws IllegalArgumentException with the message prefix, then name, then the character of code end. */
    @JvmStatic
    fun i(prefix: String, name: String?, end: Int): Nothing =
        throw IllegalArgumentException(prefix + name + end.toChar())
}
