package co.vellezo.offerwall.model.enums

/** How a video ad is laid out; the detail screen for it is chosen by this. */
enum class AOVideoOrientation(val value: String) {
    LANDSCAPE("landscape"),
    PORTRAIT("portrait"),
}

/**
 * The landing URL with this orientation added as the "orientation" query value, or null when the
 * URL is blank.
 */
fun AOVideoOrientation.appendLandingUrl(landingUrl: String): String? {
    if (landingUrl.isBlank()) {
        return null
    }
    val separator = if (landingUrl.contains('?')) '&' else '?'
    return "$landingUrl${separator}orientation=$value"
}
