package unnamed

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import emotion.onekm.model.profile.ProfileDataListener
import emotion.onekm.model.profile.ProfileInfo

/**
 * An answer handed back for [owner], told apart by [type]. As a ProfileDataListener it keeps the
 * server's profile answer. Type 16 (the point sheet's buy button, SwitchClickListener mode 6):
 * once the owned in-app purchases are known, the purchase of [argument], the picked pack's
 * ProductDetails, starts on [owner], the ShopBuyInAppActivity; an owned pack comes back to it as
 * ITEM_ALREADY_OWNED, which it verifies again.
 */
class DispatchingCallback(
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
    @JvmField val type: Byte,
) : ProfileDataListener, PurchasesResponseListener {
    @JvmField
    var result: ProfileInfo? = null

    override fun onProfileData(info: ProfileInfo?) {
        result = info
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        val activity = owner as BaseBillingActivity
        val productDetails = argument as ProductDetails
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
            )
            .build()
        activity.runOnUiThread { activity.billingClient.launchBillingFlow(activity, params) }
    }
}
