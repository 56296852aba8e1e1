package co.vellezo.offerwall.base.presenter.list

import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.core.data.dto.AOTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model of the offerwall's tab pager. No offerwall server is reached from this build, so
 * getTabs loads no tab and the list shows the network error view.
 */
class AOListPagerViewModel : AOViewModel() {
    private val tabs = MutableStateFlow<List<AOTab>>(emptyList())

    val tabs_2: StateFlow<List<AOTab>> = tabs

    fun getTabs() {
        tabs.value = emptyList()
        sendEvent(AOListCommonEvent.ShowNetworkErrorView)
    }
}
