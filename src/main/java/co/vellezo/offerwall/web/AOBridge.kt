package co.vellezo.offerwall.web

import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.view.AOWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Carries calls from the page in webView to the registered bridge groups. A request is the JSON
 * {"group", "action", "data"}; the answer goes back to the page as an event of the same group and
 * action, with {"result": ...} or {"error": message}.
 */
class AOBridge(private val webView: AOWebView, private val scope: CoroutineScope = webView.scope) {
    private val groups = HashMap<String, AOBridgeGroup>()

    fun registerGroups(groups: List<AOBridgeGroup>) {
        groups.forEach { this.groups[it.name] = it }
    }

    /** Handles one request sent by the page. A message that is not a request is logged and dropped. */
    fun request(message: String) {
        val request = try {
            val json = Json.parseToJsonElement(message).jsonObject
            AOBridgeRequest(
                group = json.getValue("group").jsonPrimitive.content,
                action = json.getValue("action").jsonPrimitive.content,
                params = json["data"] as? JsonObject,
            )
        } catch (e: Exception) {
            AOLogger.e("Invalid bridge request: ${e.message}")
            return
        }
        scope.launch {
            val answer = try {
                val group = groups[request.group]
                    ?: throw IllegalArgumentException("Unknown group ${request.group}")
                JsonObject(mapOf("result" to group.call(request)))
            } catch (e: Exception) {
                AOLogger.e("Bridge ${request.group}.${request.action} failed: ${e.message}")
                JsonObject(mapOf("error" to JsonPrimitive(e.message)))
            }
            webView.aoWebEvent.send(request.group, request.action, answer)
        }
    }
}
