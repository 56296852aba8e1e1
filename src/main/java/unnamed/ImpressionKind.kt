package unnamed

/** When an ad's impression counts, written as the measurement SDK names it (OmParsers.parseImpressionType). */
enum class ImpressionKind(private val text: String) {
    DEFINED_BY_JAVASCRIPT("definedByJavaScript"),
    UNSPECIFIED("unspecified"),
    LOADED("loaded"),
    BEGIN_TO_RENDER("beginToRender"),
    ONE_PIXEL("onePixel"),
    VIEWABLE("viewable"),
    AUDIBLE("audible"),
    OTHER("other");

    override fun toString(): String = text
}
