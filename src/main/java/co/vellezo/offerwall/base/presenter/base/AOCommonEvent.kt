package co.vellezo.offerwall.base.presenter.base

import co.vellezo.offerwall.model.enums.AOVideoOrientation

/** What a view model asks every offerwall screen to do. */
sealed class AOCommonEvent {
    /** The content could not be loaded: show the network error view. */
    object ShowNetworkErrorView : AOCommonEvent()

    object HideNetworkErrorView : AOCommonEvent()

    /** Show message to the user. */
    data class ShowMessage(val message: String) : AOCommonEvent()

    /** Open a web page inside the offerwall, titled title. */
    data class OpenWeb(val title: String, val url: String) : AOCommonEvent()

    /** Open an ad's detail; a video ad's with its orientation. */
    data class OpenDetail(val adId: Int, val orientation: AOVideoOrientation?) : AOCommonEvent()

    /** Close the screen. */
    object Finish : AOCommonEvent()
}
