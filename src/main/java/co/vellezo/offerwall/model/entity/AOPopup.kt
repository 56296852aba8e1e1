package co.vellezo.offerwall.model.entity

/**
 * A popup to show over the offerwall: its image, the page it opens, and the ad it advertises when
 * it is drawn from that ad's resources.
 */
data class AOPopup(
    val id: Int,
    val image: String?,
    val landingUrl: String,
    val ad: AOAd?,
)
