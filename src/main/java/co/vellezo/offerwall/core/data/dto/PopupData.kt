package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.core.data.enums.PopupDisplayTypeData
import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOPopup
import kotlinx.serialization.Serializable

/**
 * A popup as the server sends it: who sees it, how it is drawn, where it leads, and the campaign
 * it advertises, if any.
 */
@Serializable
data class PopupData(
    val id: Int,
    val showStatus: ShowStatusData,
    val popupDisplayTypeId: PopupDisplayTypeData,
    val landingUrl: String,
    val image: String? = null,
    val campaignId: String? = null,
    val priority: Int = 0,
) {
    fun toImageEntity(landingUrl: String): AOPopup = AOPopup(id = id, image = image, landingUrl = landingUrl, ad = null)

    fun toAdEntity(ad: AOAd, landingUrl: String): AOPopup = AOPopup(id = id, image = ad.image, landingUrl = landingUrl, ad = ad)
}
