package unnamed

/** The runner's message texts; the code hides them, so a text is given back as it is, not decoded. */
object ew9 {
    @JvmStatic
    fun a(text: String): String = text
}
