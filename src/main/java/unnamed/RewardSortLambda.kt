package unnamed

import co.vellezo.offerwall.model.entity.AOAd

/** Kind 0: the key of the offerwall sort by least reward first. */
class RewardSortLambda(private val kind: Int) : (AOAd) -> Comparable<*>? {
    override fun invoke(ad: AOAd): Comparable<*> = ad.reward
}
