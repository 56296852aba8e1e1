/*
 * Static request builders for say feeds. loadSayList gathers the logged-in user id, the device
 * location and the search filters stored in AppInfo, builds RequestParams and posts them to the
 * list endpoint. loadUserSayList asks AppUtil for one user's says near the device location. Both
 * wrap the reply in a RequestCallback that parses the JSON into SayListInfo and reports success or
 * failure to the OnekmApiListener.
 */
package emotion.onekm.model.say;

import emotion.onekm.define.DefineUrlPath;

import android.content.Context;
import android.text.TextUtils;

import emotion.onekm.model.global.AppInfo;

import unnamed.AppPrefs;
import unnamed.AppUtil;
import unnamed.HttpUtils;
import emotion.onekm.utils.location.GPSManager;
import unnamed.RequestCallback;
import unnamed.RequestParams;
import unnamed.ResourceUtils;
import unnamed.TextJoiner;
import com.quavotor.onekm.OnekmApiListener;
import unnamed.ChatMessageData;

public class SayApiManager {
    private static String TAG = "SayApiManager";

    public static void loadSayList(
                    final Context context,
                    String reqType,
                    String untilId,
                    final OnekmApiListener listener
    ) {

        // Without a context nothing is sent and the listener is never called, so the caller gets
        // no failure either.
        if (context == null) {
            return;
        }

        String userId = "";
        // userId is sent only when a saved login has a session; otherwise it stays empty and the
        // parameter is left out below.
        if(AppPrefs.loadLoginInfo(context).session != null){
            userId = AppPrefs.loadLoginInfo(context).userId;
        }
        String feedType = reqType;
        // Index 0 holds latitude and index 1 longitude, as the parameter names below show.
        double[] locationInformation = GPSManager.getInstance().getLocation(context);
        AppInfo appInfo = AppPrefs.loadAppInfo(context);

        StringBuilder searchAgeFrom = new StringBuilder();
        String fromAge = ResourceUtils.formatValue(appInfo.searchAgeFrom, "", searchAgeFrom);

        StringBuilder searchAgeTo = new StringBuilder();
        String toAge = ResourceUtils.formatValue(appInfo.searchAgeTo, "", searchAgeTo);

        StringBuilder searchTime = new StringBuilder();
        String time = ResourceUtils.formatValue(appInfo.searchTime, "", searchTime);

        StringBuilder searchDistance = new StringBuilder();
        String distance = ResourceUtils.formatValue(appInfo.searchDistance, "", searchDistance);

        StringBuilder searchGender = new StringBuilder();
        String gender = ResourceUtils.formatValue(appInfo.searchGender, "", searchGender);

        String searchPreferredLocationLat = appInfo.searchPreferredLocationLat;
        String searchPreferredLocationLng = appInfo.searchPreferredLocationLng;
        // A stored preferred location overrides the device position for the telescope coordinates;
        // with none stored, lat and lng fall back to the GPS fix. A stored string that is not
        // numeric makes Double.valueOf throw NumberFormatException.
        double lat = searchPreferredLocationLat == null ? locationInformation[0] : Double.valueOf(searchPreferredLocationLat);
        double lng = searchPreferredLocationLng == null ? locationInformation[1] : Double.valueOf(searchPreferredLocationLng);

        StringBuilder searchMinDistance = new StringBuilder();
        String minDistance = ResourceUtils.formatValue(appInfo.searchDistanceMin, "", searchMinDistance);

        // Any nonzero flag, not just 1, becomes "true".
        String isTalkable = appInfo.searchIsTalkable == 0 ? "false" : "true";

        RequestCallback callback = new RequestCallback() {

            public void onResponse(String jsonString) {
                // A null parse result is reported as code -1 with a fixed text; otherwise the
                // message is mapped onto SayListInfo and passed on.
                ChatMessageData messageData = TextJoiner.parseJson(jsonString);
                if (messageData != null) {
                    SayListInfo sayListInfo = (SayListInfo) TextJoiner.fromJson(messageData, SayListInfo.class);
                    listener.onSuccess(sayListInfo);
                } else {
                    listener.onFailure(-1, "Parsing Error.");
                }
            }

            @Override
            public void onResponse(Object response) {
                // Casts the raw response to String and reuses the string handler above.
                onResponse((String) response);
            }

            @Override
            public void onException(int messageId, Exception e) {
                // The exception object is dropped; the listener sees only the messageId and a
                // fixed text.
                listener.onFailure(messageId, "Unknown Error.");
            }
        };

        RequestParams requestParams = new RequestParams();
        if (! TextUtils.isEmpty(userId)) {
            requestParams.put("userId", userId);
        }
        requestParams.put("feedType", feedType);

        if (! TextUtils.isEmpty(untilId)) {
            requestParams.put("untilId", untilId);
        }

        // The device fix goes out as longitude/latitude and the possibly overridden point as
        // telescopeLng/telescopeLat, so both pairs are sent even when they are equal.
        requestParams.putDouble(locationInformation[1], "longitude");
        requestParams.putDouble(locationInformation[0], "latitude");
        requestParams.put("distance", distance);
        requestParams.putDouble(lng, "telescopeLng");
        requestParams.putDouble(lat, "telescopeLat");
        requestParams.put("minDistance", minDistance);

        requestParams.put("time", time);
        requestParams.put("gender", gender);
        requestParams.put("minAge", fromAge);
        requestParams.put("maxAge", toAge);

        // Only these three feed types request previews; feedType must be non-null here, because
        // equals is called on it.
        if (feedType.equals("Fav180") || feedType.equals("Visitor") || feedType.equals("Chat")) {
            requestParams.put("previewEnabled", "Y");
        }

        StringBuilder reqUrl = new StringBuilder();
        // The URL begins with whatever ResourceUtils.appendParam returns for isTalkable, followed
        // by the base API URL and the list path.
        reqUrl.append(ResourceUtils.appendParam(requestParams, "isTalkable", isTalkable));
        reqUrl.append(DefineUrlPath.BASE_API_URL);
        reqUrl.append("/say/list.do");
        HttpUtils.sendPost(reqUrl.toString(), requestParams, callback);
    }

    public static void loadUserSayList(
                    final Context context,
                    final String userId,
                    String untilId,
                    final OnekmApiListener listener
    ) {

        if (context == null) {
            return;
        }
        double[] locationInformation = GPSManager.getInstance().getLocation(context);

        RequestCallback callback = new RequestCallback() {

            public void onResponse(String jsonString) {
                ChatMessageData messageData = TextJoiner.parseJson(jsonString);
                if (messageData != null) {
                    SayListInfo sayListInfo = (SayListInfo) TextJoiner.fromJson(messageData, SayListInfo.class);
                    listener.onSuccess(sayListInfo);
                } else {
                    listener.onFailure(-1, "Parsing Error.");
                }
            }

            @Override
            public void onResponse(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onException(int messageId, Exception e) {
                listener.onFailure(messageId, "Unknown Error.");
            }
        };

        // Longitude is passed before latitude, that is, index 1 then index 0. No filters, session
        // check or preferred location are used on this path.
        AppUtil.getUserSayList(locationInformation[1], locationInformation[0],
                        userId, untilId, callback);
    }
}
