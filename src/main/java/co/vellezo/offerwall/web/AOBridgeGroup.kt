package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOBridgeRequest
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * A named group of actions that offerwall web pages may call through AOBridge. A "RequireParams"
 * action fails when the page sends no params; a "Unit" action answers with no value.
 */
abstract class AOBridgeGroup {
    abstract val name: String

    private val actions = HashMap<String, suspend (AOBridgeRequest) -> JsonElement>()

    protected fun registerUnitAction(methodName: String, params: Any?, action: suspend (AOBridgeRequest) -> Unit) {
        actions[methodName] = { request ->
            action(request)
            JsonNull
        }
    }

    protected fun registerUnitActionRequireParams(methodName: String, params: Any? = null, action: suspend (AOBridgeRequest) -> Unit) {
        actions[methodName] = { request ->
            requireParams(methodName, request)
            action(request)
            JsonNull
        }
    }

    protected fun registerActionRequireParams(methodName: String, params: Any?, action: suspend (AOBridgeRequest) -> Any?) {
        actions[methodName] = { request ->
            requireParams(methodName, request)
            action(request) as? JsonElement ?: JsonNull
        }
    }

    private fun requireParams(methodName: String, request: AOBridgeRequest): JsonObject =
        request.params ?: throw IllegalArgumentException("$methodName params is required")

    /** Runs the action request names; an unknown action fails. */
    internal suspend fun call(request: AOBridgeRequest): JsonElement {
        val action = actions[request.action]
            ?: throw IllegalArgumentException("Unknown action ${request.action} of group $name")
        return action(request)
    }
}
