package co.vellezo.offerwall.base.presenter.list

import co.vellezo.offerwall.model.enums.AOVideoOrientation

/** What a list view model asks its list screen to do. */
sealed class AOListCommonEvent {
    /** Open the sort sheet with the current sort (selectedId) checked. */
    data class OnSortClick(val selectedId: Int) : AOListCommonEvent()

    /** Back to the top of the list, refreshing it when already there. */
    object OnFooterClick : AOListCommonEvent()

    object ShowEmptyView : AOListCommonEvent()

    object HideEmptyView : AOListCommonEvent()

    object ShowNetworkErrorView : AOListCommonEvent()

    /** A video ad was tapped: check the network before opening it. */
    data class ShowVideoNetworkDialog(val adId: Int, val orientation: AOVideoOrientation) : AOListCommonEvent()
}
