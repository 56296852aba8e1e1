package emotion.onekm.model.iab

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import emotion.onekm.define.ConstantDefine
import unnamed.ShopProducts

/**
 * Hands the result of a purchase's receipt check to the billing screen in front, and keeps the
 * Play details of the in-app products once the billing client is connected.
 */
object BillingReceiptHandler {

    /** The screen told when a receipt has been checked by the server. */
    interface IabVerifyReceiptListener {
        fun onPurchasesVerifyReceipt(purchase: Purchase, result: Boolean)
    }

    /** The in-app products whose details are loaded, besides the shop's point packs (ShopProducts). */
    private val IN_APP_PRODUCT_IDS = listOf(
        ConstantDefine.PRODUCT_ID_ACCOUNT_UNLOCK_1000,
        ConstantDefine.PRODUCT_ID_ACCOUNT_UNLOCK_3000,
        "kr.co.emotion.onekm.product.point.1000.rew"
    )

    private var listener: IabVerifyReceiptListener? = null
    private val productDetails = HashMap<String, ProductDetails>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The screen now in front replaces the one registered before it. */
    fun registerListener(listener: IabVerifyReceiptListener) {
        this.listener = listener
    }

    /** Tells the registered screen, on the main thread, whether the purchase's receipt was verified. */
    fun notifyPurchasesVerifyReceipt(purchase: Purchase, result: Boolean) {
        mainHandler.post { listener?.onPurchasesVerifyReceipt(purchase, result) }
    }

    /** Asks Play for the in-app products' details; the answer is kept for getProductDetails. */
    fun loadProductDetails(billingClient: BillingClient) {
        val products = (IN_APP_PRODUCT_IDS + ShopProducts.dataPair.map { it.first }).map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, result ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                synchronized(productDetails) {
                    result.productDetailsList.forEach { productDetails[it.productId] = it }
                }
            }
        }
    }

    /** A copy of every product's loaded details, by product id. */
    fun loadedProductDetails(): Map<String, ProductDetails> = synchronized(productDetails) {
        HashMap(productDetails)
    }

    /** The loaded details of the product, or null when Play has not given them. */
    fun getProductDetails(productId: String): ProductDetails? = synchronized(productDetails) {
        productDetails[productId]
    }
}
