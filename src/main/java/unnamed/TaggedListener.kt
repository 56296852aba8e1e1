package unnamed

import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import emotion.onekm.ui.say.activity.UserSayListActivity
import emotion.onekm.ui.shop.ShopBuySubsActivity
import emotion.onekm.ui.shop.ShopMainTabActivity

/**
 * One listener for several screens; the target's class and kind pick the work.
 * ShopMainTabActivity's view model observers (the loading flag and the balance go to
 * PurchaseResultHandler kinds 0 and 1): 1 the result code becomes the screen's result, 2 a message
 * shows as a toast, 4 and 5 new point or item lists redraw the tab pages.
 * UserSayListActivity 13: pull to refresh loads the says again. ShopBuySubsActivity 2: each owned
 * subscription found by the purchase query is verified. AppWebChromeClient 26: the picked files
 * answer the page's file chooser.
 */
class TaggedListener(val target: Any, val kind: Byte) : (Any?) -> Unit, SwipeRefreshLayout.OnRefreshListener,
    PurchasesResponseListener, ActivityResultCallback<ActivityResult> {

    override fun invoke(value: Any?) {
        val activity = target as ShopMainTabActivity
        when (kind.toInt()) {
            1 -> if (value is Int) activity.setResult(value)
            2 -> if (value is String && value.isNotEmpty()) Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
            else -> activity.binding.pager.adapter?.notifyDataSetChanged()
        }
    }

    override fun onRefresh() {
        (target as UserSayListActivity).loadSays()
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        val activity = target as ShopBuySubsActivity
        for (purchase in purchases) {
            activity.requestPurchaseVerification(purchase)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val client = target as AppWebChromeClient
        // The picked file's uri, or null when the chooser was cancelled.
        val uris = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
        // The page's callback is answered once, with null when nothing was picked.
        client.filePathCallback?.onReceiveValue(uris)
        client.filePathCallback = null
    }
}
