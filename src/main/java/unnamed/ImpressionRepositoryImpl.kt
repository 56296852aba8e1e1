/*
 * Collects impressions in memory, one per distinct key, and sends them in batches. Each
 * addImpression builds a string key from its identifying fields and refuses duplicates.
 * requestImpression snapshots and empties the map, then sends the snapshot on the given dispatcher
 * with the session key and a millisecond timestamp.
 */
package unnamed

import co.vellezo.offerwall.core.data.dto.ImpressionItemData
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository

import java.util.concurrent.ConcurrentHashMap

class ImpressionRepositoryImpl(
    val dataSource: ImpressionDataSource,
    val sessionRepository: SessionRepository,
    val dispatcher: WorkDispatcher
) : ImpressionRepository {
    val impressions = ConcurrentHashMap<String, ImpressionItemData>()

    override fun addImpression(seq: Int, tabSlug: String, tagSlug: String): Boolean {
        // Example: seq 7, tab "home" and tag "new" give "tab_slug:home;tag_slug:new;id:7", and a
        // second identical call returns false.
        val key = "tab_slug:$tabSlug;tag_slug:$tagSlug;id:$seq"
        val value = ImpressionItemData(seq, tabSlug, tagSlug)
        if (impressions.containsKey(key)) {
            return false
        }
        impressions[key] = value
        return true
    }

    override suspend fun requestImpression(mediaKey: String) {
        try {
            CoroutineRunner.runWith(dispatcher) {
                val sessionKey = sessionRepository.getSessionKey()
                val impressionItemDataList = impressions.values.toList()
                val requestAt = System.currentTimeMillis().toString()
                // The map is cleared before sending, so items in a send that fails are not put
                // back.
                impressions.clear()
                dataSource.sendImpressions(mediaKey, requestAt, sessionKey, impressionItemDataList)
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            // A WrappedException is unwrapped so the failure holds the underlying cause.
            Result.failure<Unit>(if (e is WrappedException) e.unwrap() else e)
        }
    }

    override fun addImpression(campaignId: Int, inventoryId: String): Boolean {
        // The inventory prefix keeps these keys apart from the tab and tag keys above.
        val key = "inventory:$inventoryId;id:$campaignId"
        if (impressions.containsKey(key)) {
            return false
        }
        impressions[key] = ImpressionItemData(campaignId, null, null, inventoryId)
        return true
    }
}
