package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

import emotion.onekm.ui.shop.ShopBuyInAppActivity

/**
 * The owned in-app purchases ShopBuyInAppActivity queries when a purchase is already owned
 * (kind 1): each one is verified again, so its points are issued.
 */
class BuyInAppPurchasesListener(private val activity: ShopBuyInAppActivity, private val kind: Byte) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        when (kind.toInt()) {
            1 -> activity.runOnUiThread { list.forEach { activity.verifyPurchase(it) } }
            else -> throw IllegalArgumentException("BuyInAppPurchasesListener kind $kind")
        }
    }
}
