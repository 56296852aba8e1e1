/*
 * A view model holding ten LiveData fields and a static helper that assembles the parameter map
 * for a purchase event.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;

import java.net.URLEncoder;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.MapsKt;

/**
 * ShopItemTabFragment's state (ShopItemTabFragmentObserver kinds 0 to 3): whether the user's data is
 * loading, the profile that arrived (ProfileCallback), the point balance (ViewModelCallback kind 5)
 * and a failure's message.
 */
public final class PurchaseAnalytics extends BaseViewModel {

    public final MutableLiveData loadingState = new MutableLiveData();

    public final MutableLiveData successState = new MutableLiveData();

    public final MutableLiveData pendingState = new MutableLiveData();

    public final MutableLiveData errorState = new MutableLiveData();

    public final MutableLiveData fifthEvent = new MutableLiveData();

    public final MutableLiveData sixthEvent = new MutableLiveData();

    public final MutableLiveData seventhEvent = new MutableLiveData();

    public final MutableLiveData eighthEvent = new MutableLiveData();

    public final MutableLiveData ninthEvent = new MutableLiveData();

    public final MutableLiveData tenthEvent = new MutableLiveData();

    /**
     * The triple supplies product id, price and point in first, second and third. Only the first
     * two are URL-encoded as UTF-8, and deviceType and eventType are always the string 2.
     */
    public static HashMap buildEventParams(String userId, String serialId, Purchase purchase, Triple triple) {
        Pair[] pairArr = {new Pair("userId", userId), new Pair("deviceType", "2"), new Pair("serialId", serialId), new Pair("eventType", "2"), new Pair("point", triple.getThird())};
        HashMap map = MapsKt.hashMapOf(pairArr);
        try {
            map.put("productId", URLEncoder.encode((String) triple.getFirst(), "UTF-8"));
            map.put("price", URLEncoder.encode((String) triple.getSecond(), "UTF-8"));
            // verify runs with the purchase's original JSON and signature before the static
            // PurchaseVerifier.eventData is read. A null value leaves the key out.
            PurchaseVerifier.verify(purchase.getOriginalJson(), purchase.getSignature());
            String eventData = PurchaseVerifier.eventData;
            if (eventData != null) {
                map.put("eventData", URLEncoder.encode(eventData, "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
