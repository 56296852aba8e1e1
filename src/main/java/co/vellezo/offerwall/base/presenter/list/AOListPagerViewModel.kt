package co.vellezo.offerwall.base.presenter.list

import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.core.data.dto.AOTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model of the offerwall's tab pager. The offerwall is an ad service with a stand-in here
 * that has no offers, so getTabs answers an empty tab list (an empty answer, not a network error).
 */
class AOListPagerViewModel : AOViewModel() {
    private val tabs = MutableStateFlow<List<AOTab>>(emptyList())

    val tabs_2: StateFlow<List<AOTab>> = tabs

    fun getTabs() {
        tabs.value = emptyList()
    }
}
