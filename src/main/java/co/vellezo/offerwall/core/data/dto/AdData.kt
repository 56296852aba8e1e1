package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.enums.AOVideoOrientation
import kotlinx.serialization.Serializable

/** One ad as the list API sends it. */
@Serializable
data class AdData(
    val id: Int,
    val campaignId: Int,
    val title: String = "",
    val image: String = "",
    val reward: Long = 0,
    val priority: Int = 0,
    val callToActionEnabled: Boolean = true,
    val isCompleted: Boolean = false,
    val showStatus: ShowStatusData = ShowStatusData.ALL,
    val videoOrientation: String? = null,
    val tagIds: List<Int> = emptyList(),
) {
    /** The ad as the list shows it; rewardTypeData is the list's reward type. */
    fun toEntity(rewardTypeData: RewardTypeData): AOAd = AOAd(
        id = id,
        campaignId = campaignId,
        title = title,
        image = image,
        reward = reward * rewardTypeData.multiplier,
        priority = priority,
        callToActionEnabled = callToActionEnabled,
        isCompleted = isCompleted,
        showStatus = showStatus.toEntity(),
        videoOrientation = AOVideoOrientation.values().firstOrNull { it.value == videoOrientation },
        tagIds = tagIds,
    )
}
