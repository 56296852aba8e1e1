package unnamed;

import com.android.billingclient.api.Purchase;

import java.net.URLEncoder;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.MapsKt;

public final class PurchaseAnalytics extends BaseViewModel {

    public final LiveEvent firstEvent = new LiveEvent();

    public final LiveEvent secondEvent = new LiveEvent();

    public final LiveEvent thirdEvent = new LiveEvent();

    public final LiveEvent fourthEvent = new LiveEvent();

    public final LiveEvent fifthEvent = new LiveEvent();

    public final LiveEvent sixthEvent = new LiveEvent();

    public final LiveEvent seventhEvent = new LiveEvent();

    public final LiveEvent eighthEvent = new LiveEvent();

    public final LiveEvent ninthEvent = new LiveEvent();

    public final LiveEvent tenthEvent = new LiveEvent();

    public static HashMap buildEventParams(String userId, String serialId, Purchase purchase, Triple triple) {
        Pair[] pairArr = {new Pair("userId", userId), new Pair("deviceType", "2"), new Pair("serialId", serialId), new Pair("eventType", "2"), new Pair("point", triple.getThird())};
        HashMap map = MapsKt.hashMapOf(pairArr);
        try {
            map.put("productId", URLEncoder.encode((String) triple.getFirst(), "UTF-8"));
            map.put("price", URLEncoder.encode((String) triple.getSecond(), "UTF-8"));
            PurchaseEncoder.encode(purchase.getOriginalJson(), purchase.getSignature());
            String eventData = PurchaseEncoder.encoded;
            if (eventData != null) {
                map.put("eventData", URLEncoder.encode(eventData, "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
