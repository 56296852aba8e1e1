package unnamed

/** The creative kinds a measurement session knows. */
enum class OmCreativeType(private val text: String) {
    DEFINED_BY_JAVASCRIPT("definedByJavaScript"),
    HTML_DISPLAY("htmlDisplay"),
    NATIVE_DISPLAY("nativeDisplay"),
    VIDEO("video"),
    AUDIO("audio");

    override fun toString(): String = text
}
