package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

/** A placement of the app (found by slug) with the ads it may show. */
@Serializable
data class PlacementData(
    val slug: String,
    val ads: List<AdData> = emptyList(),
)
