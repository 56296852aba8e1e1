package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.model.entity.AOTag
import kotlinx.serialization.Serializable

/** A tag as it is sent and stored. */
@Serializable
data class TagData(
    val id: Int,
    val name: String,
    val slug: String,
) {
    fun toEntity(): AOTag = AOTag(id = id, name = name, slug = slug)
}

fun AOTag.toDto(): TagData = TagData(id = id, name = name, slug = slug)
