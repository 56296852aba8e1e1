package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;

import java.net.URLEncoder;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.MapsKt;

public final class PurchaseAnalytics extends BaseViewModel {

    public final MutableLiveData firstEvent = new MutableLiveData();

    public final MutableLiveData secondEvent = new MutableLiveData();

    public final MutableLiveData thirdEvent = new MutableLiveData();

    public final MutableLiveData fourthEvent = new MutableLiveData();

    public final MutableLiveData fifthEvent = new MutableLiveData();

    public final MutableLiveData sixthEvent = new MutableLiveData();

    public final MutableLiveData seventhEvent = new MutableLiveData();

    public final MutableLiveData eighthEvent = new MutableLiveData();

    public final MutableLiveData ninthEvent = new MutableLiveData();

    public final MutableLiveData tenthEvent = new MutableLiveData();

    public static HashMap buildEventParams(String userId, String serialId, Purchase purchase, Triple triple) {
        Pair[] pairArr = {new Pair("userId", userId), new Pair("deviceType", "2"), new Pair("serialId", serialId), new Pair("eventType", "2"), new Pair("point", triple.getThird())};
        HashMap map = MapsKt.hashMapOf(pairArr);
        try {
            map.put("productId", URLEncoder.encode((String) triple.getFirst(), "UTF-8"));
            map.put("price", URLEncoder.encode((String) triple.getSecond(), "UTF-8"));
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
