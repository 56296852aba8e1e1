package co.vellezo.offerwall.core.data.repo

/**
 * Collects the ads seen and reports them in one request. Each add returns false when that
 * impression is already collected.
 */
interface ImpressionRepository {
    fun addImpression(seq: Int, tabSlug: String, tagSlug: String): Boolean

    fun addImpression(campaignId: Int, inventoryId: String): Boolean

    suspend fun requestImpression(mediaKey: String)
}
