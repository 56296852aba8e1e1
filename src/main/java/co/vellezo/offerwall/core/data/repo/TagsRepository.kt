package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOTag

/** The list's tags, fetched from the server and kept on the device with their update time. */
interface TagsRepository {
    suspend fun fetchTags()

    suspend fun getTags(): List<AOTag>

    fun getTagLastUpdateAt(): String?

    fun setTags(tags: List<AOTag>)

    fun setTagLastUpdateAt(date: String?)
}
