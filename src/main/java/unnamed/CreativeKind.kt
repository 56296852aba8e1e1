package unnamed

/** The kind of an ad's creative, written as the measurement SDK names it (OmParsers.parseCreativeType). */
enum class CreativeKind(private val text: String) {
    DEFINED_BY_JAVASCRIPT("definedByJavaScript"),
    HTML_DISPLAY("htmlDisplay"),
    NATIVE_DISPLAY("nativeDisplay"),
    VIDEO("video"),
    AUDIO("audio");

    override fun toString(): String = text
}
