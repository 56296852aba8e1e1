package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOAd
import kotlinx.serialization.Serializable

/**
 * A tab of the offerwall list: its slug and name, and the tags whose ads it shows (all ads when
 * it names none).
 */
@Serializable
data class TabData(
    val slug: String,
    val name: String,
    val tagIds: List<Int> = emptyList(),
) {
    fun accepts(ad: AOAd): Boolean = tagIds.isEmpty() || ad.tagIds.any { it in tagIds }

    /** The tab with the ads it shows. */
    fun toEntity(ads: List<AOAd>): AOTab = AOTab(slug = slug, name = name, ads = ads)
}

/** A tab with its ads, as the list shows it. */
data class AOTab(
    val slug: String,
    val name: String,
    val ads: List<AOAd>,
)
