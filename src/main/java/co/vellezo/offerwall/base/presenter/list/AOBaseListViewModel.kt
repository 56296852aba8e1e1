package co.vellezo.offerwall.base.presenter.list

import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.core.data.dto.AOTab
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOSortType
import co.vellezo.offerwall.model.entity.aoGetTotalReward
import co.vellezo.offerwall.model.enums.AOVideoOrientation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base of the ad list view models: the ads of the selected tab in the chosen sort, the reward
 * they still hold, and what tapping them does. List events go out on eventFlow.
 */
abstract class AOBaseListViewModel : AOViewModel() {
    private var tabAds: List<AOAd> = emptyList()

    private val adsState = MutableStateFlow<List<AOAd>>(emptyList())
    private val totalRewardState = MutableStateFlow("0")
    private val sortState = MutableStateFlow(AOSortType.DEFAULT)

    val ads: StateFlow<List<AOAd>> = adsState

    /** The rewards still to be earned in the list, as text. */
    val totalReward: StateFlow<String> = totalRewardState

    val currentSortType: StateFlow<AOSortType> = sortState

    /**
     * Takes the tabs loaded for the list; the first one's ads are shown. No tab, or a tab without
     * ads, shows the empty view.
     */
    fun processTabs(tabs: List<*>?) {
        val first = tabs?.firstOrNull()
        tabAds = (first as? AOTab)?.ads ?: emptyList()
        totalRewardState.value = aoGetTotalReward(tabAds).toString()
        showAds()
    }

    fun processSort(sortType: AOSortType) {
        sortState.value = sortType
        showAds()
    }

    private fun showAds() {
        adsState.value = sortState.value.sort(tabAds)
        sendEvent(if (tabAds.isEmpty()) AOListCommonEvent.ShowEmptyView else AOListCommonEvent.HideEmptyView)
    }

    /** Seconds left until time (epoch milliseconds), at least 0. */
    fun calculatorTime(time: Long): Long = maxOf(0L, (time - System.currentTimeMillis()) / 1000)

    /** A video ad first checks the network; any other ad opens its detail. */
    fun onAdClick(ad: AOAd) {
        val orientation = ad.videoOrientation
        if (orientation != null) {
            sendEvent(AOListCommonEvent.ShowVideoNetworkDialog(ad.id, orientation))
        } else {
            sendCommonEvent(AOCommonEvent.OpenDetail(ad.id, null))
        }
    }

    fun onSortClick() {
        sendEvent(AOListCommonEvent.OnSortClick(sortState.value.id))
    }

    fun showNetworkConnectErrorDialog(message: String) {
        sendCommonEvent(AOCommonEvent.ShowMessage(message))
    }

    /**
     * Asks before opening a video over a cellular network: message, with a button that opens it
     * anyway (onConfirm) and one that cancels.
     */
    fun showNetworkDialog(message: String, confirmText: String, cancelText: String, onConfirm: () -> Unit) {
        sendEvent(NetworkDialog(message, confirmText, cancelText, onConfirm))
    }

    fun moveToAdVideoDetail(adId: Int, orientation: AOVideoOrientation) {
        sendCommonEvent(AOCommonEvent.OpenDetail(adId, orientation))
    }

    /** The confirmation showNetworkDialog asks for. */
    data class NetworkDialog(
        val message: String,
        val confirmText: String,
        val cancelText: String,
        val onConfirm: () -> Unit,
    )
}
