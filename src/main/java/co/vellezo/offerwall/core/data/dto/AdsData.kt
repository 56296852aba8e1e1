package co.vellezo.offerwall.core.data.dto

import kotlinx.serialization.Serializable

/** The list API's answer: the ads, the tabs they are shown under and the reward types. */
@Serializable
data class AdsData(
    val ads: List<AdData> = emptyList(),
    val tabs: List<TabData> = emptyList(),
    val rewardTypes: List<RewardTypeData> = emptyList(),
)
