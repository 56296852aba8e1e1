package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

/** One impression to report: the ad (or campaign) seen, and under which tab, tag or inventory. */
@Serializable
data class ImpressionItemData(
    val id: Int,
    val tabSlug: String?,
    val tagSlug: String?,
    val inventoryId: String? = null,
)
