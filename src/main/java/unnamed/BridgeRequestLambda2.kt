/*
 * Wraps a two-argument suspend handler and, depending on which constructor built it, either checks
 * the second argument or rewraps the first before delegating. The captured field holds a name
 * string or a ScopeConfig, matching the kind each constructor sets.
 */
package unnamed

import co.vellezo.offerwall.web.data.AOBridgeRequest

// Kind 1 requires bridge params before calling the handler; kind 0 wraps the scope with its settings first.
class BridgeRequestLambda2 : suspend (Any?, Any?) -> Any? {
    val kind: Byte
    val captured: Any
    val handler: suspend (Any?, Any?) -> Any?

    constructor(name: String, handler: suspend (Any?, Any?) -> Any?) {
        kind = 1
        captured = name
        this.handler = handler
    }

    constructor(handler: suspend (Any?, Any?) -> Any?, config: ScopeConfig) {
        kind = 0
        this.handler = handler
        captured = config
    }

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val scope = first as HostScope
                val event = second as ScopeEvent
                // The handler gets a ConfiguredScope built from the original scope and the
                // config's settings, while the event passes through unchanged.
                return handler(ConfiguredScope(scope, (captured as ScopeConfig).settings), event)
            }
            else -> {
                val request = first as AOBridgeRequest
                val params = second as kotlinx.serialization.json.c?
                if (params != null) {
                    return handler(request, params)
                }
                // A null params value never reaches the handler; with captured name "x" the
                // message reads "x params is required".
                BridgeErrors.fail((captured as String) + " params is required")
                return null
            }
        }
    }
}
