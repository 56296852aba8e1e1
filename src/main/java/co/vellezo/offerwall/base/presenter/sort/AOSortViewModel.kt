package co.vellezo.offerwall.base.presenter.sort

import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.presenter.base.AOViewModel

/** The view model of the sort sheet: the sort checked ("selectedId") and closing the sheet. */
class AOSortViewModel : AOViewModel() {
    var selectedId: Int = 0

    fun onCloseClicked() {
        sendCommonEvent(AOCommonEvent.Finish)
    }
}
