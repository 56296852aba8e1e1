/*
 * Loads the store list and point status for the logged-in user and turns billing results into
 * server verification requests. Successful purchases each go through verifyPurchase, which builds
 * a parameter map from the matching ShopProducts.dataPair entry and sends it to
 * AppUtil.verifyPurchase. An ITEM_ALREADY_OWNED result re-queries owned in-app purchases instead.
 * Five view-model LiveData streams are observed from onCreate, and the activity finishes with
 * RESULT_OK once BillingReceiptHandler reports a successful receipt.
 */
package emotion.onekm.ui.shop

import emotion.onekm.utils.SharedPreferenceManager

import android.os.Bundle
import android.os.PersistableBundle
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import emotion.onekm.model.iab.BillingReceiptHandler
import unnamed.ActivityCallback
import unnamed.BaseBillingActivity
import unnamed.BuyInAppPurchasesListener
import unnamed.BuyInAppStateListener
import unnamed.PurchaseVerifier
import unnamed.AppPrefs
import unnamed.FunctionObserver
import unnamed.TypedHandler2
import unnamed.ViewModelCallback as PointStatusCallback
import unnamed.AppUtil
import unnamed.ShopBuyInAppViewModel
import unnamed.ShopProducts
import unnamed.StoreListCallback
import androidx.lifecycle.ViewModelLazy
import java.net.URLEncoder
import java.util.HashMap

class ShopBuyInAppActivity : BaseBillingActivity(), BillingReceiptHandler.IabVerifyReceiptListener {
  /**
   * Read in onCreate and written back under the same "shop_buy_inapp" key. It stays null when
   * neither saved state nor the intent has it.
   */
  var shopBuyInApp: String? = null
  private val viewModel by ViewModelLazy(
    ShopBuyInAppViewModel::class,
    { viewModelStore },
    { defaultViewModelProviderFactory },
    { defaultViewModelCreationExtras }
  )
  val activityCallback = ActivityCallback(this, 5)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Saved state takes priority, so a recreated activity keeps its stored value even if the
    // intent extra differs.
    shopBuyInApp = savedInstanceState?.getString("shop_buy_inapp")
      ?: intent.getStringExtra("shop_buy_inapp")

    viewModel.APP_LoadingLayout.observe(this, FunctionObserver(BuyInAppStateListener(this, 0), 6))
    viewModel.ResultCode.observe(this, FunctionObserver(BuyInAppStateListener(this, 1), 6))
    viewModel.LiveData_String.observe(this, FunctionObserver(BuyInAppStateListener(this, 2), 6))
    viewModel.ShopPositionLiveData.observe(this, FunctionObserver(BuyInAppStateListener(this, 3), 6))
    viewModel.money_payment.observe(this, FunctionObserver(BuyInAppStateListener(this, 4), 6))
    //로그인 정보 불러오기.
    val loginInfo = AppPrefs.loadLoginInfo(this)
    val userId = loginInfo.userId
    // With no stored user id, no store list request is made and the loading view is not shown.
    if (userId != null) {
      //로딩뷰 보이기.
      viewModel.APP_LoadingLayout.postValue(true)
      AppUtil.getStoreList(userId, StoreListCallback(viewModel, 2))
    }
  }

  /**
   * Only OK and ITEM_ALREADY_OWNED are acted on; every other response code falls through with no
   * change to the screen.
   */
  override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
    when (billingResult.responseCode) {
      BillingResponseCode.OK -> {
        if (list != null) {
          for (purchase in list) {
            verifyPurchase(purchase)
          }
        }
      }
      BillingResponseCode.ITEM_ALREADY_OWNED -> {
        // The passed list is ignored here; owned in-app purchases are fetched again and handed to
        // BuyInAppPurchasesListener.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(ProductType.INAPP)
                .build(),
            BuyInAppPurchasesListener(this, 1)
        )
      }
    }
  }

  override fun onPurchasesVerifyReceipt(purchase: Purchase, result: Boolean) {
    // A false result leaves the activity open and takes no action here.
    if (result) {
      setResult(RESULT_OK)
      finish()
    }
  }

  /**
   * Runs on every return to the foreground, so the listener is registered and point status is
   * requested each time, not just once.
   */
  override fun onResume() {
    super.onResume()

    //영수증 등록.
    BillingReceiptHandler.registerListener(this)
    var loginInfo = AppPrefs.loadLoginInfo(this)
    var userId = loginInfo.userId
    if (userId != null) {
      //로딩뷰 보이기.
      viewModel.APP_LoadingLayout.postValue(true)
      AppUtil.getPointStatus(userId, PointStatusCallback(viewModel, 3))
    }
  }

  override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    super.onSaveInstanceState(outState, outPersistentState)
    outState.putString("shop_buy_inapp", shopBuyInApp)
  }

  /**
   * Only the first product id of the purchase is used. If no dataPair entry has it as first,
   * nothing is sent and no loading state is posted.
   */
  fun verifyPurchase(purchase: Purchase) {
    var param: HashMap<String, String>?
    val products = purchase.products[0]
    var loginInfo = AppPrefs.loadLoginInfo(this)
    val userId = loginInfo.userId
    var smSerialId = SharedPreferenceManager.getSerialId(this) ?: ""
    var pair = ShopProducts.dataPair.firstOrNull { pair -> pair.first == products }
    if (pair != null) {
      viewModel.APP_LoadingLayout.postValue(true)
      // This needs a stored login user id, because a null one throws here. The point value comes
      // from the entry's third element.
      param = hashMapOf(
          Pair("userId", userId!!),
          Pair("deviceType", "2"),
          Pair("serialId", smSerialId),
          Pair("eventType", "2"),
          Pair("point", pair.third)
      )
      // If encoding or PurchaseVerifier.verify throws, the error is only printed. For example, if
      // verify throws, productId and price are already set and eventData is absent, and the
      // request below is still sent.
      try {
        param["productId"] = URLEncoder.encode(pair.first, "UTF-8")
        param["price"] = URLEncoder.encode(pair.second, "UTF-8")
        PurchaseVerifier.verify(purchase.originalJson, purchase.signature)
        val BN: String? = PurchaseVerifier.eventData
        if (BN != null) {
          param["eventData"] = URLEncoder.encode(BN, "UTF-8")
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      // This runs whether the try block finished or not, with whatever keys param holds at that
      // point.
      AppUtil.verifyPurchase(param, TypedHandler2(26, viewModel, purchase, false))
    }
  }
}
