package unnamed

import co.vellezo.offerwall.core.data.dto.AdsData
import co.vellezo.offerwall.model.entity.AORewardType
import kotlin.coroutines.Continuation

/**
 * The offerwall's ads: loadAds fetches the list API's answer for a path; rewardType and rewardSummary
 * are what the last answer gave.
 */
class OfferwallRepository(private val loadAds: suspend (String) -> AdsData) {
    @JvmField
    var rewardType: AORewardType? = null

    @JvmField
    val rewardSummary = RewardSummary()

    companion object {
        @JvmStatic
        fun fetchAds(repository: OfferwallRepository, path: String, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { repository.loadAds(path) }
    }
}
