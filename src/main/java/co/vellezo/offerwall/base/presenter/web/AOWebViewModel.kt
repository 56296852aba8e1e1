package co.vellezo.offerwall.base.presenter.web

import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.core.VellezoCore

/** The view model of the offerwall's web screens. */
class AOWebViewModel : AOViewModel() {
    /** Opens the help page under title. */
    fun onSupportClick(title: String) {
        sendCommonEvent(AOCommonEvent.OpenWeb(title, VellezoCore.aoServer.adsBridgeUrl))
    }
}
