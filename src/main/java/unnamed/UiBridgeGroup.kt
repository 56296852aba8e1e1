/*
 * Names the bridge group "Ui" and registers its ten actions in the constructor, in the order
 * shown. Each action is backed by a small lambda built with this group and an index.
 * registerUnitAction entries take no parameters; the RequireParams entries do, and of those only
 * the registerActionRequireParams ones are not Unit actions.
 */
package unnamed

import co.vellezo.offerwall.web.AOBridgeGroup

/** UI 관련 기능을 제공하는 Bridge 그룹입니다. */
class UiBridgeGroup(
   val progressHost: UiAction,
   val alertHost: UiAction,
   val popupRouter: AlertAction,
   val navigator: AlertDialogLambda,
   val onShowPopups: BridgeCallback,
   val onPrepareView: BridgeCallback,
   val bridgeHost: UiAction,
   val networkHost: UiParamsAction,
   val dialogHost: AlertLambda,
   val tabHost: UiParamsAction,
) : AOBridgeGroup() {
   override val name: String

   init {
      name = "Ui"
      // Each lambda class has its own index numbers, so index 0 of ActionLambda2 and index 0 of
      // ParamsActionLambda back different actions.
      registerUnitAction("showProgress", null, ActionLambda2(this, null, 0))
      registerUnitAction("dismissProgress", null, ActionLambda2(this, null, 1))
      registerActionRequireParams("showAlert", null, ParamsActionLambda(this, null, 1))
      registerActionRequireParams("showConfirm", null, ParamsActionLambda(this, null, 2))
      registerUnitActionRequireParams("showPopup", null, UnitParamsActionLambda(this, null, 0))
      registerUnitActionRequireParams("showPrepareView", null, UnitParamsActionLambda(this, null, 1))
      registerUnitAction("showNetworkErrorView", null, ActionLambda2(this, null, 2))
      registerUnitActionRequireParams("setNavigation", null, UnitParamsActionLambda(this, null, 2))
      registerActionRequireParams("showCheckboxAlert", null, ParamsActionLambda(this, null, 3))
      registerActionRequireParams("showAdDetailBottomSheet", null, ParamsActionLambda(this, null, 0))
   }
}
