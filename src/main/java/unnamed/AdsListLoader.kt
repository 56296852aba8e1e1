/*
 * Builds an ad list for one placement, skipping items already shown under the same cache key and
 * recording what it returns as shown. load restores that shown list from the repository map and
 * fetches placements once if the shared store is empty. It then filters, maps and sorts the
 * placement's ads; when fillToLimit is set and they fall short of limit, webview ads fill the gap.
 */
package unnamed

import co.vellezo.offerwall.core.data.dto.AdsData
import co.vellezo.offerwall.core.data.dto.PlacementData
import co.vellezo.offerwall.core.data.dto.getRewardTypeData

class AdsListLoader(
    private val cacheKey: String?,
    private val repository: AdsRepository2,
    private val limit: Int,
    private val fillToLimit: Boolean,
    private val placementSlug: String
) {
    private var shownAds = ArrayList<ListItems>()
    private var placement: PlacementData? = null

    suspend fun load(): List<ListItems> {
        val placementStore = repository.placementStore
        val shownAdsByKey = repository.shownAdsByKey
        val newAds = ArrayList<ListItems>()

        cacheKey?.let { key ->
            val cached = shownAdsByKey[key] as ArrayList<ListItems>?
            if (cached != null) {
                newAds.addAll(cached)
            }
        }
        // A fresh list is built on each call, so only items saved under cacheKey are excluded;
        // with a null key none are.
        shownAds = newAds
        // An empty fetched list stays cached, so later loads return empty without fetching again.
        if (placementStore.placements == null) {
            placementStore.placements = repository.placementApi.fetchPlacements()
        }
        placement = placementStore.placements?.firstOrNull { it.slug == placementSlug }
        if (placement == null) {
            return emptyList()
        }

        val adsData = AdsRepository2.fetchAds(repository, "webview") as AdsData
        val rewardTypeData = getRewardTypeData(adsData.rewardTypes)

        val ads = placement!!.ads.asSequence()
            .filter(PlacementAdFilter(repository, 12))
            .map(RewardTypeMapper(rewardTypeData, 0))
            .filter(PlacementAdFilters.ACCEPTS)
            .filter(ShownAdFilter(shownAds, 1))
            .sortedWith(AdComparator(20))
            .toMutableList()

        // Example: limit 5 with 7 placement ads returns 5 of them; 3 ads with fillToLimit set fall
        // through and up to 2 webview ads are appended.
        if (limit <= ads.size || !fillToLimit) {
            return ads
                .take(limit)
                .also { items ->
                    shownAds.addAll(items)
                }
                .also {
                    if (cacheKey != null) {
                        shownAdsByKey[cacheKey] = shownAds
                    }
                }
        }

        // Fill the remaining slots from the webview ads
        adsData.ads
            .asSequence()
            .map(RewardTypeMapper(rewardTypeData, 1))
            .filter(WebviewAdFilters.ACCEPTS)
            .filter(ShownAdFilter(shownAds, 2))
            .sortedWith(AdComparator(21))
            .take(limit - ads.size)
            .toCollection(ads)

        // Placement and webview items are saved together, so the next load with this key excludes
        // both.
        shownAds.addAll(ads)
        if (cacheKey != null) {
            shownAdsByKey[cacheKey] = shownAds
        }

        return ads
    }
}
