package unnamed

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import java.net.URLEncoder

/**
 * ShopMainTabActivity's state: a store screen's purchase state (TypedHandler2 kind 29 answers its
 * receipt posts), whose loading flag the screen observes as isLoading, the last request's result
 * code and message, the point balance (ViewModelCallback kind 4), the point and item lists, and
 * one-off events.
 */
class ShopMainViewModel : PurchaseViewModel() {
    val isLoading: MutableLiveData<Boolean> = loading
    val resultCode = MutableLiveData<Int>()
    val message = MutableLiveData<String>()
    val pointStatus = MutableLiveData<Int>()
    val pointItems = MutableLiveData<List<Any?>>()
    val shopItems = MutableLiveData<List<Any?>>()
    val event = MutableLiveData<Any?>()

    companion object {
        /**
         * The receipt post for a point product, as ShopBuyInAppActivity builds it: the user,
         * device type 2, serial, event type 2 and the product's points, then the URL-encoded
         * product id, price and the purchase's event data. A failing step leaves the fields set
         * before it.
         */
        fun buildEventParams(userId: String, serialId: String, purchase: Purchase, pointTabs: Triple<String, String, String>): HashMap<String, String> {
            val params = hashMapOf(
                Pair("userId", userId),
                Pair("deviceType", "2"),
                Pair("serialId", serialId),
                Pair("eventType", "2"),
                Pair("point", pointTabs.third)
            )
            try {
                params["productId"] = URLEncoder.encode(pointTabs.first, "UTF-8")
                params["price"] = URLEncoder.encode(pointTabs.second, "UTF-8")
                PurchaseVerifier.verify(purchase.originalJson, purchase.signature)
                val eventData: String? = PurchaseVerifier.eventData
                if (eventData != null) {
                    params["eventData"] = URLEncoder.encode(eventData, "UTF-8")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return params
        }
    }
}
