/*
 * Dispatches on variant to a UiBridgeGroup host call: 0 runs progressHost, 1 runs alertHost, and
 * any other value runs bridgeHost.
 */
package unnamed

import co.vellezo.offerwall.web.data.AOBridgeRequest

class ActionLambda2(val variant: Int, val handlers: UiBridgeGroup) {
    suspend operator fun invoke(request: AOBridgeRequest) {
        when (variant) {
            0 -> handlers.progressHost()
            1 -> handlers.alertHost()
            else -> handlers.bridgeHost()
        }
    }
}
