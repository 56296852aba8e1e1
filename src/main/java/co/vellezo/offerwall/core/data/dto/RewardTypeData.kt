package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AORewardType
import kotlinx.serialization.Serializable

/**
 * A reward type of the list API. Rewards are sent in base units; multiplier turns them into this
 * type's units.
 */
@Serializable
data class RewardTypeData(
    val name: String,
    val unit: String = "",
    val multiplier: Long = 1,
    val isDefault: Boolean = false,
) {
    fun toEntity(): AORewardType = AORewardType(name = name, unit = unit)
}

/** The default reward type of the list, else its first; a plain "point" type when there is none. */
fun getRewardTypeData(rewardTypes: List<RewardTypeData>?): RewardTypeData =
    rewardTypes?.firstOrNull { it.isDefault }
        ?: rewardTypes?.firstOrNull()
        ?: RewardTypeData(name = "\ud3ec\uc778\ud2b8", unit = "P")
