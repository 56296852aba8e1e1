package unnamed

/**
 * How JSON strings escape characters below 128: b[c] is 0 for a character written as it is, 1 for
 * one written as a[c] ("\u00XX"), else the letter written after a backslash.
 */
object aj7 {
    @JvmField
    val a = arrayOfNulls<String>(93)

    @JvmField
    val b = ByteArray(93)

    init {
        for (c in 0 until 32) {
            a[c] = "\\u" + String.format("%04x", c)
            b[c] = 1
        }
        mark('"', '"')
        mark('\\', '\\')
        mark('\t', 't')
        mark('\b', 'b')
        mark('\n', 'n')
        mark('\r', 'r')
        mark('\u000c', 'f')
    }

    private fun mark(c: Char, letter: Char) {
        a[c.code] = "\\" + letter
        b[c.code] = letter.code.toByte()
    }
}
