/*
 * Exposes two actions under the group name "Api". Each is backed by an ApiActionLambda bound to
 * this group, and the trailing index is the only thing that tells them apart.
 */
package unnamed

import co.vellezo.offerwall.web.AOBridgeGroup

class ApiBridgeGroup(
    val apiService: ApiService,
    val eventSink: EventSink,
) : AOBridgeGroup() {

    override val name: String = "Api"

    init {
        registerUnitActionRequireParams(
            methodName = "sendPostback",
            action = ApiActionLambda(this, null, 0),
        )
        registerActionRequireParams(
            "requestParticipate",
            DependencyConfigurator.subsBinder,
            ApiActionLambda(this, null, 1),
        )
    }
}
