package unnamed

import co.vellezo.offerwall.model.entity.AOAd

/** The key an offerwall sort orders ads by (ascending): kind 28 newest first (by id), kind 29 most reward first. */
class SortSelectorLambda(private val kind: Int) : (AOAd) -> Comparable<*>? {
    override fun invoke(ad: AOAd): Comparable<*> = if (kind == 28) -ad.id else -ad.reward
}
