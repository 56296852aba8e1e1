package co.vellezo.offerwall.base.presenter.detail

import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.core.VellezoCore
import co.vellezo.offerwall.model.entity.AOAdDetail
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base of the ad detail screens' view models: the detail shown, its loading, the help page and
 * the postbacks that complete it.
 *
 * No offerwall server is reached from this build, so no detail is ever loaded: loading shows the
 * network error view, and no postback completes.
 */
abstract class AOBaseDetailViewModel : AOViewModel() {
    protected val detail = MutableStateFlow<AOAdDetail?>(null)

    val detailAd: StateFlow<AOAdDetail?> = detail

    private val postbacks = MutableSharedFlow<Unit>()

    val postbackCompleted: SharedFlow<Unit> = postbacks

    fun loadDetailAd() {
        sendCommonEvent(AOCommonEvent.ShowNetworkErrorView)
    }

    /** Opens the help page under title. */
    fun onSupportClick(title: String) {
        sendCommonEvent(AOCommonEvent.OpenWeb(title, VellezoCore.aoServer.adsBridgeUrl))
    }
}
