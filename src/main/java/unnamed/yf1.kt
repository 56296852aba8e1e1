package unnamed

/** String helpers. */
object yf1 {
    /** Appends a, b and c to the builder and gives its text. */
    @JvmStatic
    fun k(builder: StringBuilder, a: String?, b: String?, c: String?): String =
        builder.append(a).append(b).append(c).toString()

    /** The exception of a required value that was null, with this message. */
    @JvmStatic
    fun p(message: String): IllegalStateException = IllegalStateException(message)
}
