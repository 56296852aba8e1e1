/*
 * Club requests and the navigation they lead to. biddingClubToday loads bidding data through
 * loadBiddingClubInfo, then either opens the club-today screen directly or first lets the user
 * pick a club in clubSelectPopup. Every screen opened this way goes through
 * startClubTodayActivity. loadClubInviteList and loadMyClubList send location-based requests,
 * parse the JSON reply into PhotoInfo or ClubInfo lists, and report through an OnekmApiListener.
 * GPSManager's location array is read with latitude at index 0 and longitude at index 1.
 */
package emotion.onekm.model.club;

import emotion.onekm.utils.ui.CommonUiControl;

import emotion.onekm.define.DefineUrlPath;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.model.common.OkStringListener;
import emotion.onekm.model.global.AppInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.photo.PhotoInfo;
import emotion.onekm.model.store.BiddingInfo;
import emotion.onekm.model.store.ItemBiddingInfo;
import emotion.onekm.ui.today.ItemClubTodayActivity;

import java.util.ArrayList;

import unnamed.ApiCallback;
import unnamed.AppPrefs;
import unnamed.AppUtil;
import unnamed.CallbackHelper;
import unnamed.ChatMessageData;
import unnamed.ClipboardHelper;
import unnamed.HttpUtils;
import unnamed.JsonArray;
import unnamed.JsonPrimitive;
import emotion.onekm.utils.location.GPSManager;
import unnamed.RequestCallback;
import unnamed.RequestParams;
import emotion.onekm.ui.club.ClubTodaySelectDialog;
import unnamed.TextJoiner;
import com.quavotor.onekm.OnekmApiListener;

public class ClubApiManager {
    private static String TAG = "ClubApiManager";

    public static String getTag() {
        return TAG;
    }

    /**
     * Does nothing when the reply is null or lists no biddable club. With biddingClubCount 0, two
     * or more biddable clubs bring up the picker and exactly one opens at once. Otherwise it opens
     * the club from the bidding whose userId matches the logged-in user.
     */
    public static void biddingClubToday(final Context context, final String parentActivity) {
        loadBiddingClubInfo(context, new OnekmApiListener() {
            public void onSuccess(ItemBiddingInfo _info) {
                if(_info == null || _info.biddableClubInfoList == null || _info.biddableClubInfoList.size() == 0) return;

                if(_info.biddingClubCount == 0)
                {
                    if(_info.biddableClubInfoList.size() > 1)
                    {
                        clubSelectPopup(context, _info, parentActivity);
                    }
                    else
                    {
                        ItemBiddingInfo.ClubInfoBidding clubInfo =  _info.biddableClubInfoList.get(0);
                        startClubTodayActivity(context, clubInfo.id, clubInfo.name, parentActivity);
                    }
                }
                else
                {
                    // If no bidding belongs to the logged-in user, the defaults stay: club id 0
                    // and an empty name, and the screen still opens with them. Integer.parseInt
                    // throws NumberFormatException if the stored userId is not numeric.
                    int myClubId = 0;
                    String myClubName = "";
                    LoginInfo info = AppPrefs.loadLoginInfo(context);
                    for(int i=0;i<_info.biddings.size();i++)
                    {
                        BiddingInfo biddingInfo = _info.biddings.get(i);
                        if(biddingInfo.userId == Integer.parseInt(info.userId))
                        {
                            myClubId = biddingInfo.clubId;
                            myClubName = biddingInfo.clubName;
                            break;
                        }
                    }
                    startClubTodayActivity(context, myClubId, myClubName, parentActivity);
                }
            }

            // Bridges the untyped callback to the typed overload above; a result that isn't an
            // ItemBiddingInfo makes the cast throw.
            @Override
            public void onSuccess(Object result) {
                onSuccess((ItemBiddingInfo) result);
            }

            // Failures are dropped, so a failed load opens no screen and shows nothing.
            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
    }

    /**
     * context must be an Activity, because it is cast to call overridePendingTransition. That call
     * runs right after startActivity so the slide animation replaces the default one for this
     * launch.
     */
    public static void startClubTodayActivity(Context context, int clubId, String clubName, String parentActivity) {
        Intent i = new Intent(context, ItemClubTodayActivity.class);
        i.putExtra("ClubId", clubId);
        i.putExtra("ClubName", clubName);
        i.putExtra("ParentActivity", parentActivity);
        context.startActivity(i);
        ((Activity)context).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }

    /**
     * Shows a ClubTodaySelectDialog over the biddable clubs; the chosen club id arrives as a string.
     */
    public static void clubSelectPopup(final Context context, final ItemBiddingInfo _info, final String parentActivity) {
        OkStringListener listener = new OkStringListener() {
            @Override
            public void ok(String id, View view) {
                // The picker reports its choice as a string. A non-numeric id makes parseInt
                // throw, and id 0 is treated as no choice, returning without navigating.
                int clubId = Integer.parseInt(id);
                if(clubId == 0) return;

                String clubName = "";
                // The name is found by a linear search over biddableClubInfoList. If the chosen id
                // is not there, the screen opens with an empty name.
                for(int i=0;i<_info.biddableClubInfoList.size();i++)
                {
                    ItemBiddingInfo.ClubInfoBidding clubInfo =  _info.biddableClubInfoList.get(i);
                    if(clubId == clubInfo.id)
                    {
                        clubName = clubInfo.name;
                        break;
                    }
                }

                startClubTodayActivity(context, clubId, clubName, parentActivity);
            }

            // Declining the dialog does nothing further.
            @Override
            public void no() {
            }
        };

        ClubTodaySelectDialog alert = new ClubTodaySelectDialog(context, _info, listener, R.style.CustomDialogTheme);
        // A transparent window background lets only the dialog's own layout show, without the
        // default window frame around it.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.show();
    }

    /**
     * Parses the reply with TextJoiner.parseJson and passes the ItemBiddingInfo to the listener. A
     * null parse only shows the error through CommonUiControl. Exceptions are dropped, so this
     * method never calls onFailure.
     */
    public static void loadBiddingClubInfo(final Context context, final OnekmApiListener listener) {
        ApiCallback callback = new ApiCallback() {
            public void onResponse(String response) {
                final ChatMessageData data = TextJoiner.parseJson(response);
                TAG.getClass();
                if (data != null) {
                    ItemBiddingInfo info = (ItemBiddingInfo)TextJoiner.fromJson(data, ItemBiddingInfo.class);
                    listener.onSuccess(info);
                } else {
                    CommonUiControl.processErrorMessage(context, response);
                }
            }

            @Override
            public void onResponse(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onException(int errorId, Exception exception) {
            }
        };

        // The request is issued through AppUtil.checkItem with this numeric constant, and the
        // reply arrives in the callback above.
        AppUtil.checkItem(536871176, callback);
    }

    public static void loadClubInviteList(final Context context, String clubId, String type, int nextStart, String distance, final OnekmApiListener listener) {
        // A null context returns before any request is made, and the listener is never called.
        if (context == null) {
            return;
        }

        // Index 0 is latitude and index 1 is longitude; the longitude and latitude parameters
        // below always send this device position.
        double[] latLng = GPSManager.getInstance().getLocation(context);
        AppInfo appInfo = AppPrefs.loadAppInfo(context);
        String fromAge = appInfo.searchAgeFrom + "";
        String toAge = appInfo.searchAgeTo + "";
        String time = appInfo.searchTime + "";
        String searchDistance = appInfo.searchDistance + "";
        String gender = appInfo.searchGender + "";

        // A stored preferred location replaces the device position, but only for the telescope
        // coordinates. Lat and lng are checked separately, so one can come from preferences and
        // the other from the device. Double.valueOf throws NumberFormatException on stored text
        // that isn't a number.
        double lon = appInfo.searchPreferredLocationLng == null ? latLng[1] : Double.valueOf(appInfo.searchPreferredLocationLng);
        double lat = appInfo.searchPreferredLocationLat == null ? latLng[0] : Double.valueOf(appInfo.searchPreferredLocationLat);

        String minDistance = appInfo.searchDistanceMin + "";

        TAG.getClass();

        RequestCallback cb = new RequestCallback() {
            public void onResponse(String response) {
                ChatMessageData data = TextJoiner.parseJson(response);
                TAG.getClass();
                if (data != null)
                {
                    // Success needs an items array and a primitive hasMore. Any other shape
                    // reports onFailure(-1, "Parsing Error."). On success, the items are delivered
                    // as an ArrayList of PhotoInfo in array order, and an empty array gives an
                    // empty list.
                    ChatMessageData items = data.getAsJsonObject().get("items");
                    if (items != null)
                    {
                        if (items instanceof JsonArray)
                        {
                            ChatMessageData hasMore = data.getAsJsonObject().get("hasMore");
                            if (hasMore != null)
                            {
                                if (hasMore instanceof JsonPrimitive)
                                {
                                    JsonArray photoData = items.getAsJsonArray();
                                    ArrayList<PhotoInfo> informations = new ArrayList<PhotoInfo>();
                                    for (ChatMessageData photo : photoData)
                                    {
                                        informations.add((PhotoInfo) TextJoiner.fromJson(photo, PhotoInfo.class));
                                    }
                                    listener.onSuccess(informations);

                                }
                                else
                                {
                                    listener.onFailure(-1, "Parsing Error.");
                                }
                            }
                            else
                            {
                                listener.onFailure(-1, "Parsing Error.");
                            }
                        }
                        else
                        {
                            listener.onFailure(-1, "Parsing Error.");
                        }
                    }
                    else
                    {
                        listener.onFailure(-1, "Parsing Error.");
                    }
                }
                else
                {
                    // A reply that doesn't parse is shown to the user and also reported with code
                    // 0, while shape problems above use -1.
                    CommonUiControl.processErrorMessage(context, response);
                    listener.onFailure(0, "Unknown Error.");
                }
            }

            @Override
            public void onResponse(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onException(int i, Exception exception) {
                // Request exceptions report onFailure with the code the exception callback
                // received.
                listener.onFailure(i, "Unknown Error.");
            }
        };

        // putNumber takes the value first and the key second, the reverse of put. page carries
        // nextStart, and count is fixed at 30 per request.
        RequestParams parms = CallbackHelper.paramsOf("clubId", clubId, "feedType", type);
        parms.putNumber(nextStart, "page");
        parms.putNumber(latLng[1], "longitude");
        parms.putNumber(latLng[0], "latitude");
        parms.putNumber(lon, "telescopeLng");
        parms.putNumber(lat, "telescopeLat");
        parms.put("minDistance", minDistance);
        parms.put("distance", searchDistance);
        parms.put("time", time);
        parms.put("gender", gender);
        parms.put("minAge", fromAge);
        parms.put("maxAge", toAge);
        parms.put("count", "30");

        String url = DefineUrlPath.BASE_API_URL + "/club/invite/list.do";
        HttpUtils.sendPost(url, parms, cb);
    }

    /**
     * getMyClubs takes longitude before latitude, which is the reverse of the array's
     * latitude-first order.
     */
    public static void loadMyClubList(final Context context, final OnekmApiListener listener) {
        double[] location = GPSManager.getInstance().getLocation(context);
        double lng = location[1];
        double lat = location[0];
        AppUtil.getMyClubs(lng, lat, new ApiCallback() {
            public void onResponse(String response) {
                ChatMessageData data = TextJoiner.parseJson(response);
                if (data != null)
                {
                    // The reply must hold a clubList array, or onFailure(-1, "Parsing Error.") is
                    // reported. A null parse only shows the error, and exceptions are dropped, so
                    // in those cases the listener hears nothing.
                    ChatMessageData items = data.getAsJsonObject().get("clubList");
                    if (items != null)
                    {
                        if (items instanceof JsonArray)
                        {
                            JsonArray tmpData = items.getAsJsonArray();
                            ArrayList<ClubInfo> informations = new ArrayList<ClubInfo>();
                            for (ChatMessageData tmp : tmpData)
                            {
                                ClubInfo info = (ClubInfo)TextJoiner.fromJson(tmp, ClubInfo.class);
                                // Only clubs whose memberType equals "O" are kept, and memberType
                                // must be non-null because equals is called on it. A list that is
                                // empty or fully filtered out still reaches onSuccess as an empty
                                // list.
                                if(info.memberType.equals("O"))
                                {
                                    informations.add(info);
                                }
                            }
                            listener.onSuccess(informations);
                        }
                        else
                        {
                            listener.onFailure(-1, "Parsing Error.");
                        }
                    }
                    else
                    {
                        listener.onFailure(-1, "Parsing Error.");
                    }
                }
                else
                {
                    CommonUiControl.processErrorMessage(context, response);
                }
            }

            @Override
            public void onResponse(Object response) {
                onResponse((String) response);
            }

            @Override
            public void onException(int errorId, Exception exception) {
            }
        });
    }
}
