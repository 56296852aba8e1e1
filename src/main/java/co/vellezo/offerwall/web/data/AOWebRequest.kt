/*
 * Serializable request naming a group and an action, with an optional JSON payload that defaults
 * to null.
 */
package co.vellezo.offerwall.web.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class AOWebRequest(
    val group: String,
    val action: String,
    val data: JsonElement? = null,
)
