package co.vellezo.offerwall.base.presenter.detail

import co.vellezo.offerwall.base.presenter.base.AOCommonEvent

/** The view model of a (non-video) ad's detail screen. */
class AODetailViewModel : AOBaseDetailViewModel() {

    /**
     * Participating needs the loaded detail and the offerwall server; without them the network
     * error view is shown.
     */
    fun onParticipateClick() {
        sendCommonEvent(AOCommonEvent.ShowNetworkErrorView)
    }

    /** Shows the third-party consent notice that was tapped. */
    fun onThirdPartyConsentNoticeClick(notice: String) {
        sendCommonEvent(AOCommonEvent.ShowMessage(notice))
    }
}
