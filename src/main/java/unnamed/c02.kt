package unnamed

/**
 * The growing character buffer a JSON text is written to (TaggedWrapper's write methods): c holds
 * the characters, b how many are written.
 */
class c02 {
    @JvmField
    var c: CharArray = CharArray(128)

    @JvmField
    var b = 0

    /** Makes room for additional characters from position at. */
    fun e(at: Int, additional: Int) {
        val needed = at + additional
        if (c.size <= needed) {
            c = c.copyOf(maxOf(needed, c.size * 2))
        }
    }

    fun m(text: String) {
        e(b, text.length)
        text.toCharArray(c, b, 0, text.length)
        b += text.length
    }

    override fun toString(): String = String(c, 0, b)
}
