package unnamed

/** Character sequence helpers. */
object CharSequences {
    /** The last character; throws on an empty sequence. */
    @JvmStatic
    fun lastChar(text: CharSequence): Char {
        if (text.isEmpty()) throw NoSuchElementException("Char sequence is empty.")
        return text[text.length - 1]
    }
}
