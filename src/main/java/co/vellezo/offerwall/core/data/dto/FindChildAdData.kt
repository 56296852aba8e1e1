package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

/** The answer to a look-up of a child ad: the ad it resolved to, if any. */
@Serializable
data class FindChildAdData(
    val childId: Int,
    val adId: Int? = null,
)
