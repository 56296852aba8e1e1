package co.vellezo.offerwall.core.data.dto.request

import kotlinx.serialization.Serializable

/** The body of a participate request: the device's identifier and where the ad was found. */
@Serializable
data class ParticipateRequestData(
    val identifier: String,
    val requestId: String,
    val actionId: Int?,
    val tabSlug: String?,
    val tagSlug: String?,
)
