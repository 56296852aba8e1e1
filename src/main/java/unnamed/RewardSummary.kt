package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The offerwall's rewards still to be earned over all its ads. */
class RewardSummary {
    private val totalValidRewards = MutableStateFlow(0L)

    @JvmField
    val total: StateFlow<Long> = totalValidRewards

    fun setTotalValidRewards(total: Long) {
        totalValidRewards.value = total
    }
}
