package unnamed

import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.core.data.dto.TagData
import co.vellezo.offerwall.core.data.dto.toDto
import co.vellezo.offerwall.core.data.repo.TagsRepository
import co.vellezo.offerwall.model.entity.AOTag

/**
 * [TagsRepository] that loads tags on [dispatcher] and keeps the last update time in shared preferences.
 *
 * @property tagApi The service the tags are fetched from
 * @property settings The settings store
 * @property dispatcher The dispatcher the tag work runs on
 */
class TagRepositoryImpl(
    @JvmField val tagApi: TagService,
    @JvmField val settings: SettingsStore,
    @JvmField val dispatcher: WorkDispatcher
) : TagsRepository {

    @JvmField
    val tagsCache = TagsCache()

    /**
     * Fetches the tags on [dispatcher].
     */
    override suspend fun fetchTags() = runOn(dispatcher) {
        // The fetched list replaces the stored tags through setTags.
        tagApi.fetchTags().body().let {
            setTags(it)
        }
    }

    /**
     * Loads the tags on [dispatcher].
     *
     * @return List<AOTag> The tags, or an empty list if loading fails
     */
    override suspend fun getTags(): List<AOTag> {
        return try {
            runOn(dispatcher) {
                return@runOn tagsCache.getTags()
            }
        } catch (e: Throwable) {
            // WrappedFailure is unwrapped so the log shows the underlying cause's message.
            val cause = if (e is WrappedFailure) e.unwrap() else e
            AOLogger.e("getTags Error : ${cause.message}")
            // Every failure is logged and turned into an empty list, so callers never see the
            // exception.
            return emptyList()
        }
    }

    /**
     * Retrieves the timestamp of the last tag update.
     *
     * @return The stored timestamp, or null if none is stored or the preferences are not available
     */
    override fun getTagLastUpdateAt(): String? {
        return PrefKey.preferences?.getString("tag_last_updated_at", null)
    }

    /**
     * Converts the tags to their DTO form and stores them as JSON.
     *
     * @param tags The tags to store
     */
    override fun setTags(tags: List<AOTag>) {
        val dto = tags.map { it.toDto() }
        // Stored as a JSON array of TagData. An empty list is stored as [].
        storeTagsJson(JsonDefaults.codec.encode(ElementListSerializer(TagData.serializer()), dto))
    }

    /**
     * Sets the timestamp of the last tag update.
     *
     * @param date Timestamp of the last update
     */
    override fun setTagLastUpdateAt(date: String?) {
        PrefKey.TAG_LAST_UPDATED_AT.save(date)
    }
}
