package unnamed

import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * A point card of ShopPointTabFragment: buys the [index]-th point product that the shop can
 * verify (ShopProducts, 0 to 5 in card order) through the host screen's Play Billing; the purchase
 * comes back to ShopMainTabActivity.onPurchasesUpdated. A card without such a product does nothing.
 */
class PointCardClickListener(private val index: Int, private val fragment: ShopPointTabFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.activity as? BaseBillingActivity ?: return
        val productId = ShopProducts.dataPair.getOrNull(index)?.first ?: return
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        activity.billingClient.queryProductDetailsAsync(params) { _, result ->
            val details = result.productDetailsList.firstOrNull { it.productId == productId } ?: return@queryProductDetailsAsync
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                .build()
            // The flow is launched from the UI thread; the billing answer may come on another.
            activity.runOnUiThread { activity.billingClient.launchBillingFlow(activity, flowParams) }
        }
    }
}
