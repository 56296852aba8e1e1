/*
 * Answers a bridge call by kind. Kind 0 runs the handler's action and returns Unit. Kind 1 wraps
 * the market flag under the name isMarketEnabled. Kinds 2 and 3 encode the config or state payload
 * to JSON before wrapping it. Any other kind wraps the current request id under the name
 * requestId.
 */
package unnamed

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoJson
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult

/**
 * Bridge call bodies; [kind] selects which value is returned. The request itself is not read.
 */
class SuspendBridgeLambda(private val bridge: AOBridgeHandler, private val kind: Byte) {
    suspend operator fun invoke(input: AOBridgeRequest): Any? {
        return when (kind.toInt()) {
            0 -> {
                bridge.action.invoke()
                Unit
            }
            1 -> aoToSingleBridgeResult(bridge.isMarketEnabled.invoke() as Boolean, "isMarketEnabled")

            2 -> BridgeResults.toBridgeResult(aoJson.encodeToString(ConfigPayloadSerializer, bridge.configProvider.invoke()))
            3 -> BridgeResults.toBridgeResult(aoJson.encodeToString(StatePayloadSerializer, bridge.stateProvider.invoke()))

            else -> aoToSingleBridgeResult(bridge.requestSource.repository.getCurrentRequest().requestId, "requestId")
        }
    }
}
