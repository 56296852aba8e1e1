/*
 * Answers an AOBridgeRequest from an AdvertisingBridge and ignores the request: variant 0 returns
 * the advertising ID as "advertisingId", and any other variant returns limit-ad-tracking as "1" or
 * "0" under "isLat".
 */
package unnamed

import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult

class AdvertisingBridgeLambda(private val bridge: AdvertisingBridge, private val variant: Byte) : suspend (AOBridgeRequest) -> Any? {
    override suspend fun invoke(request: AOBridgeRequest): Any? = when (variant.toInt()) {
        0 -> bridge.advertisingId().aoToSingleBridgeResult("advertisingId")
        else -> (if (bridge.limitAdTracking()) "1" else "0").aoToSingleBridgeResult("isLat")
    }
}
