package co.vellezo.offerwall.model.entity

/**
 * A sort offered for the ad list: its id, the name shown for it, and the key ads are sorted by
 * (ascending); DEFAULT keeps the server's order.
 */
data class AOSortType(
    val id: Int,
    val filterName: String,
    val selector: ((AOAd) -> Comparable<*>?)?,
) {
    fun sort(ads: List<AOAd>): List<AOAd> {
        val key = selector ?: return ads
        return ads.sortedWith(compareBy(key))
    }

    companion object {
        @JvmField
        val DEFAULT = AOSortType(0, "\uae30\ubcf8\uc21c", null)
    }
}
