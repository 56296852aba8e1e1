package co.vellezo.offerwall.web.data

import kotlinx.serialization.json.JsonObject

/** A call from an offerwall web page to a bridge action: group, action and the page's params. */
data class AOBridgeRequest(
    val group: String,
    val action: String,
    val params: JsonObject?,
)
