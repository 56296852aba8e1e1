/*
 * Turns a group, an action and data into a JSON detail and runs JavaScript in the web view that
 * dispatches it on window. AOBridge sends its answers to requests this way.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.view.AOWebView
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Sends events to the page in webView: a DOM event "aoWebEvent" whose detail is
 * {"group", "action", "data"}.
 */
class AOWebEvent(private val webView: AOWebView) {

    fun send(group: String, action: String, data: Any? = null) {
        val detail = JsonObject(
            mapOf(
                "group" to JsonPrimitive(group),
                "action" to JsonPrimitive(action),
                "data" to when (data) {
                    // Values that are neither null nor JSON are sent as their toString() string,
                    // so the number 5 arrives as "5".
                    null -> JsonNull
                    is JsonElement -> data
                    else -> JsonPrimitive(data.toString())
                },
            ),
        )
        webView.sendJavascript("window.dispatchEvent(new CustomEvent('aoWebEvent', {detail: $detail}));")
    }
}
