package unnamed

/** How a JSON string writes characters below 128: e[c] is the text written for c, null for c itself. */
object q14 {
    @JvmField
    val e = arrayOfNulls<String>(128)

    init {
        for (c in 0 until 32) {
            e[c] = String.format("\\u%04x", c)
        }
        e['"'.code] = "\\\""
        e['\\'.code] = "\\\\"
        e['\t'.code] = "\\t"
        e['\b'.code] = "\\b"
        e['\n'.code] = "\\n"
        e['\r'.code] = "\\r"
        e['\u000c'.code] = "\\f"
    }
}
