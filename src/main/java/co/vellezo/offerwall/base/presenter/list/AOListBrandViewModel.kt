package co.vellezo.offerwall.base.presenter.list

import co.vellezo.offerwall.model.entity.AOBrand
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model of a brand's ad list, with the brand shown above it. No offerwall server is
 * reached from this build, so the brand stays unknown (null).
 */
class AOListBrandViewModel : AOBaseListViewModel() {
    private val brandState = MutableStateFlow<AOBrand?>(null)

    val brand: StateFlow<AOBrand?> = brandState
}
