package unnamed

import emotion.onekm.model.profile.ProfileInfo
import emotion.onekm.ui.shop.ShopMainTabActivity

/**
 * ShopItemTabFragment's observers of its PurchaseAnalytics, by kind: 0 the loading flag shows or
 * hides the progress dialog, 1 the loaded profile is kept as the fragment's profileInfo, 2 the
 * point balance goes to the shop screen's own pointStatus (its header shows it), 3 a failure shows
 * the connection error toast.
 */
class ShopItemTabFragmentObserver(val fragment: ShopItemTabFragment, val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            0 -> if (value == true) fragment.showProgress() else fragment.hideProgress()
            1 -> fragment.profileInfo = value as ProfileInfo?
            2 -> if (value is Int) (fragment.activity as? ShopMainTabActivity)?.viewModel?.pointStatus?.postValue(value)
            else -> fragment.showErrorToastMessage()
        }
    }
}
