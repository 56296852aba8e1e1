package unnamed

import com.quavotor.onekm.OnekmApiListener

/**
 * The profile answer (ProfileApiManager.loadProfileInfo) for a view model, by kind: 1
 * ShopItemTabFragment's PurchaseAnalytics, whose successState gets the ProfileInfo and whose
 * errorState gets a failure's message.
 */
class ProfileCallback(val viewModel: Any, val kind: Byte) : OnekmApiListener<Any?> {
    override fun onSuccess(result: Any?) {
        (viewModel as PurchaseAnalytics).successState.postValue(result)
    }

    override fun onFailure(code: Int, msg: String?) {
        (viewModel as PurchaseAnalytics).errorState.postValue(msg)
    }
}
