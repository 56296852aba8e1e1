/*
 * Requests one page of a photo feed and tracks which feed types the user has unlocked.
 * loadPhotoList gathers the login user id, the GPS fix and the saved search settings into request
 * parameters, posts them to /photo/list.do and, from the callback, converts items into PhotoInfo
 * objects. The same callback adds or removes the feed name in the static mPurchasedItem list
 * according to lensPurchased, and isPurchasedItem reads that list, so its answer for a paid feed
 * reflects the last response loaded for it.
 */
package emotion.onekm.model.photo;

import emotion.onekm.define.DefineUrlPath;

import android.content.Context;
import android.text.TextUtils;

import emotion.onekm.model.global.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;

import emotion.onekm.utils.location.GPSManager;
import unnamed.ChatMessageData;
import unnamed.HttpUtils;
import unnamed.RequestCallback;
import unnamed.TextJoiner;
import unnamed.JsonPrimitive;
import com.quavotor.onekm.OnekmApiListener;
import unnamed.JsonArray;
import unnamed.ResourceUtils;
import unnamed.AppPrefs;
import unnamed.ApiConfig;
import unnamed.RequestParams;

public class PhotoApiManager {

    /**
     * Feed names the server last reported as purchased; each name appears at most once because the
     * callback checks contains before adding.
     */
    public static ArrayList<String> mPurchasedItem = new ArrayList<>();

    private static String TAG = "PhotoApiManager";
    public static String getTag() {
        return TAG;
    }

    /**
     * Near, New, Hot, Today and Favorite count as owned without a lookup; any other name is owned
     * only if a previous loadPhotoList call for it received lensPurchased true. A null name throws
     * on the first equals.
     */
    public static boolean isPurchasedItem(String name) {

        if (name.equals("Near")
                || name.equals("New")
                || name.equals("Hot")
                || name.equals("Today")
                || name.equals("Favorite")) {
            return true;
        }
        for( String title : PhotoApiManager.mPurchasedItem ) {
            if( title.equals(name) ) return true;
        }
        return false;
    }

    /**
     *
     * @param context
     * @param item feed type to load
     * @param page page number
     * @param beforeUserId user id sent as beforeUserId for the "New" feed
     * @param listener receives the parsed list or an error
     */
    public static void loadPhotoList(Context context, String item, int page, String beforeUserId, final OnekmApiListener listener) {

        // With no context the method returns without calling the listener.
        if (context == null) {
            return;
        }

        String userId = "";
        // userId stays empty when there is no session, and the empty value is then left out of the
        // request.
        if (AppPrefs.loadLoginInfo(context).session != null) {
            userId = AppPrefs.loadLoginInfo(context).userId;
        }

        double[] coordinate = GPSManager.getInstance().getLocation(context);
        AppInfo appInfo = AppPrefs.loadAppInfo(context);
        StringBuilder searchTime = new StringBuilder();
        searchTime.append(ResourceUtils.concat(appInfo.searchTime, "", new StringBuilder()));

        StringBuilder serchDistance = new StringBuilder();
        serchDistance.append(ResourceUtils.concat(appInfo.searchDistance, "", new StringBuilder()));

        StringBuilder searchGender = new StringBuilder();
        searchGender.append(ResourceUtils.concat(appInfo.searchGender, "", new StringBuilder()));

        StringBuilder searchAgeFrom = new StringBuilder();
        searchAgeFrom.append(ResourceUtils.concat(appInfo.searchAgeFrom, "", new StringBuilder()));
        StringBuilder searchAgeTo = new StringBuilder();
        searchAgeTo.append(ResourceUtils.concat(appInfo.searchAgeTo, "", new StringBuilder()));

        // Today asks for count 0 and every other feed for 30.
        String showCount = "30";
        if( item.equals("Today") ) {
            showCount = "0";
        }
        // coordinate[0] is used as latitude and coordinate[1] as longitude. A saved preferred
        // location replaces them only for telescopeLat and telescopeLng, and Double.valueOf throws
        // NumberFormatException if the saved text is not a number.
        double lat = coordinate[0];
        if (appInfo.searchPreferredLocationLat != null) {
            lat = Double.valueOf(appInfo.searchPreferredLocationLat).doubleValue();
        }
        double lng = coordinate[1];
        if (appInfo.searchPreferredLocationLng != null) {
            lng = Double.valueOf(appInfo.searchPreferredLocationLng).doubleValue();
        }
        StringBuilder searchDistanceMin = new StringBuilder();
        searchDistanceMin.append(ResourceUtils.concat(appInfo.searchDistanceMin, "", new StringBuilder()));

        String talkable = "false";
        // Any nonzero searchIsTalkable sends "true".
        if (appInfo.searchIsTalkable != 0) {
            talkable = "true";
        }
        // longitude and latitude always carry the device fix, even when a preferred location is
        // set.
        double currentLng = coordinate[1];
        double currentLat = coordinate[0];
        // 실제 Request
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        params.put("feedType", item);
        params.putInt(page, "page");
        params.putDouble(currentLng, "longitude");
        params.putDouble(currentLat, "latitude");
        params.putDouble(lng, "telescopeLng");
        params.putDouble(lat, "telescopeLat");
        params.put("minDistance", searchDistanceMin.toString());
        params.put("distance", serchDistance.toString());
        params.put("time", searchTime.toString());
        params.put("gender", searchGender.toString());
        params.put("minAge", searchAgeFrom.toString());
        params.put("maxAge", searchAgeTo.toString());
        params.put("isTalkable", talkable);
        params.put("count", showCount);
        // beforeUserId is sent only for the New feed and only when non-empty; e.g. New with ""
        // sends none.
        if (item.equals("New") && beforeUserId != null && beforeUserId.length() > 0) {
            params.put("beforeUserId", beforeUserId);
        }
        if (item.equals("Fav180") || item.equals("Visitor") || item.equals("Chat")) {
            params.put("previewEnabled", "Y");
        }
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/photo/list.do", params, new RequestCallback() {
            /*
            실패
             */
            @Override
            public void onException(int i, Exception exc) {
                // Transport failures pass the code from HttpUtils through with a fixed message.
                listener.onFailure(i, "Unknown Error.");
            }
            /*
            성공
             */
            public void onResponse(String str) {
                ChatMessageData responseJson = TextJoiner.parse(str);

                // When parsing yields null, no listener method is called.
                if (responseJson != null) {

                    // 리스트 parsing
                    ChatMessageData itemsJson = responseJson.getAsJsonObject().get("items");
                    // items must be a JsonArray and hasMore a JsonPrimitive. Otherwise the listener gets code -1
                    // with "Parsing Error.".
                    if (itemsJson == null || !(itemsJson instanceof JsonArray)) {
                        listener.onFailure(-1, "Parsing Error.");
                        return;
                    }
                    ChatMessageData hasMoreJson = responseJson.getAsJsonObject().get("hasMore");
                    if (hasMoreJson == null || !(hasMoreJson instanceof JsonPrimitive)) {
                        listener.onFailure(-1, "Parsing Error.");
                        return;
                    }
                    ChatMessageData lensPurchasedJson = responseJson.getAsJsonObject().get("lensPurchased");
                    // A missing or non-primitive lensPurchased fails the whole response, so
                    // mPurchasedItem is then left unchanged.
                    if (lensPurchasedJson != null && (lensPurchasedJson instanceof JsonPrimitive)) {
                        JsonArray itemsArray = itemsJson.getAsJsonArray();
                        ArrayList arrayList = new ArrayList();
                        Iterator it = itemsArray.iterator();
                        while (it.hasNext()) {
                            // Each array element is converted independently; the list is untyped
                            // but holds only PhotoInfo.
                            arrayList.add((PhotoInfo) TextJoiner.fromJson((ChatMessageData) it.next(), PhotoInfo.class));
                        }
                        if (lensPurchasedJson.getAsBoolean()) {
                            // Item 구매 되었을때 관리!
                            if (!PhotoApiManager.mPurchasedItem.contains(item)) {
                                PhotoApiManager.mPurchasedItem.add(item);
                            }
                        }
                        else {
                            // A false flag revokes the feed, so isPurchasedItem turns false for it
                            // after this response.
                            PhotoApiManager.mPurchasedItem.remove(item);
                        }
                        listener.onSuccess(arrayList);

                    } else {
                        listener.onFailure(-1, "Parsing Error.");
                    }
                }
            }

            @Override
            public void onResponse(Object object) {
                // Callbacks delivering an Object are routed to the String handler; a non-String
                // value throws ClassCastException.
                onResponse((String)object);
            }
        });
    }

}
