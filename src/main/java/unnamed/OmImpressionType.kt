/*
 * toString gives each impression kind's text, which OmParsers matches to read the kind back from a
 * name.
 */
package unnamed

/** The impression kinds a measurement session knows. */
enum class OmImpressionType(private val text: String) {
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
