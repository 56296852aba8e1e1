/*
 * Subclasses fill a map from action name to handler through the register methods. AOBridge finds
 * the group by name and calls call(), which looks up the action and returns the handler's JSON
 * answer. Each handler is wrapped so it yields a JsonElement: Unit actions give JsonNull, and the
 * others go through toJsonElement. Registering a name again replaces the earlier handler.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOBridgeRequest
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A named group of actions that offerwall web pages may call through AOBridge. A "RequireParams"
 * action fails when the page sends no params; a "Unit" action answers with no value.
 */
abstract class AOBridgeGroup {
    /**
     * AOBridge stores groups under this name, so a later group with the same name replaces the
     * earlier one.
     */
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
            toJsonElement(action(request))
        }
    }

    /**
     * Nested maps and collections convert recursively, with map keys turned into strings. For
     * example, mapOf(1 to listOf(true, null)) becomes {"1":[true,null]}. Any other type becomes
     * its toString() string.
     */
    private fun toJsonElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJsonElement(v) })
        is Iterable<*> -> JsonArray(value.map { toJsonElement(it) })
        is Array<*> -> JsonArray(value.map { toJsonElement(it) })
        else -> JsonPrimitive(value.toString())
    }

    private fun requireParams(methodName: String, request: AOBridgeRequest): JsonObject =
        request.params ?: throw IllegalArgumentException("$methodName params is required")

    /** Runs the action request names; an unknown action fails. */
    internal suspend fun call(request: AOBridgeRequest): JsonElement {
        // An unknown action throws here; AOBridge catches it and answers the page with {"error":
        // message}.
        val action = actions[request.action]
            ?: throw IllegalArgumentException("Unknown action ${request.action} of group $name")
        return action(request)
    }
}
