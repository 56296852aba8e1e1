package co.vellezo.offerwall.model.entity

import co.vellezo.offerwall.model.enums.AOShowStatus
import co.vellezo.offerwall.model.enums.AOVideoOrientation

/**
 * One ad of the offerwall list. Lists show higher priority first; reward is what participating
 * earns, in the offerwall's reward type.
 */
data class AOAd(
    val id: Int,
    val campaignId: Int,
    val title: String,
    val image: String,
    val reward: Long,
    val priority: Int,
    val callToActionEnabled: Boolean,
    val isCompleted: Boolean,
    val showStatus: AOShowStatus,
    val videoOrientation: AOVideoOrientation?,
    val tagIds: List<Int>,
)

/** The rewards still to be earned: the sum over the ads not completed yet. */
fun aoGetTotalReward(ads: List<AOAd>): Long = ads.filter { !it.isCompleted }.sumOf { it.reward }
