package unnamed

/**
 * Reads the runner's program (vw9.c): big-endian 32-bit words from a byte array, from a position
 * that e sets. c is the word filter and d the key source the program header chooses; they are
 * kept for the runner and applied to no word.
 */
class vhd(private val source: ByteArray, private var position: Int, @JvmField var c: Any?) {
    @JvmField
    var d: Any? = null

    /** Moves to the given word; a position outside the program throws iw9. */
    fun e(word: Long) {
        val at = word * 4
        if (at < 0 || at > source.size) throw iw9()
        position = at.toInt()
    }

    /** The position of the next word. */
    fun f(): Long = (position / 4).toLong()

    /** The next word, read as an operand. */
    fun h(): Int = i()

    /** The next word; past the end throws jw9. */
    fun i(): Int {
        if (position + 4 > source.size) throw jw9()
        var value = 0
        for (k in 0 until 4) {
            value = (value shl 8) or (source[position + k].toInt() and 0xFF)
        }
        position += 4
        return value
    }
}
