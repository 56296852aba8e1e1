package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Delivers finished results to the requests waiting for them.
 */
class ResponseDispatcher() {
    /** What this dispatcher serves; kind 6 is the subscription screen, ShopBuySubsActivity. */
    var target: Any? = null
    var kind: Byte = 0

    constructor(target: Any?, kind: Byte) : this() {
        this.target = target
        this.kind = kind
    }

    /**
     * Kind 6: buys the subscription [productId] through the screen's Play Billing, with its first
     * offer; the purchase comes back to ShopBuySubsActivity.onPurchasesUpdated. A product the store
     * does not list does nothing.
     */
    fun queryPurchases(productId: String) {
        val activity = target as emotion.onekm.ui.shop.ShopBuySubsActivity
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        activity.billingClient.queryProductDetailsAsync(params) { _, result ->
            val details = result.productDetailsList.firstOrNull { it.productId == productId } ?: return@queryProductDetailsAsync
            val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            details.subscriptionOfferDetails?.firstOrNull()?.let { detailsParams.setOfferToken(it.offerToken) }
            val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(detailsParams.build())).build()
            activity.runOnUiThread { activity.billingClient.launchBillingFlow(activity, flowParams) }
        }
    }
    /** Logs an analytics event as AnalyticsManager.logEvent does, under the application's context. */
    fun sendEvent(eventName: String, category: String, p1: String?, p2: String?) {
        emotion.onekm.utils.AnalyticsManager.logEvent(emotion.onekm.OnekmApplication.getInstance(), eventName, category, p1, p2)
    }

    companion object {
        /**
         * Tells the request its result. The listener that received the result is passed for
         * the request's messages; it is not told the result again.
         */
        @JvmStatic
        fun dispatch(dispatcher: ResponseDispatcher, result: CompletedResult, request: PendingRequest, listener: Any?) {
            request.callback.invoke(result)
        }
    }
}
