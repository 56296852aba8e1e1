/*
 * Static helpers around the SendBird chat SDK, with init meant to run before start. start sends
 * the stored push token, refreshes alarm settings and connects with the saved login. Other helpers
 * turn server responses, timestamps and channels into strings for the chat list. isClubChannel
 * decides whether getDisplayMemberID shows a group label or the other member's ID, and
 * getUnreadMessageCount broadcasts the app-wide unread total.
 */
package emotion.onekm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.utility.MaLog;
import com.quavotor.utility.MaString;
import com.quavotor.utility.MessageHandlerManager;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import emotion.onekm.model.chat.ChatUserList;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.setting.SettingApiManager;

public class SendBirdUtils
{
    //===================================================================================================================
    // Variables.
    //===================================================================================================================

    private static String TAG = "SendBirdUtils";
    /**
     * 24 × 60 × 60 × 1000 milliseconds, the cutoff getTalkListTime checks before it also compares
     * days of the month.
     */
    private static final long ONE_DAY_TIME = 86400000;          // milsec 1일
    public static ChatUserList mChatUserList; //채팅유저 리스트


    //===================================================================================================================
    // Initialize.
    //===================================================================================================================
    public static void init(Context context)
    {

        try
        {
            // Any exception from SDK setup is printed and not rethrown, so callers cannot tell
            // whether init succeeded.
            SendBird.init("YOUR_SENDBIRD_APP_ID", context);  //live api id
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * SendBird Server Login
     *
     * @param context
     */
    public static void start(Context context)
    {
        String strToken = SharedPreferenceManager.getLoadPushId(context);
        // The push token is sent to the server only when one has been stored; an empty string
        // skips the update.
        if(strToken.length() > 0)
        {
            OnekmAPI.updatePushToken(context, strToken);
        }
        //알림 설정값 조회
        SettingApiManager.getAlarmSettingData(context);

        LoginInfo loginData = SharedPreferenceManager.loadLoginInfo(context);

        //저장된 로그인 정보로 SendBird 접속
        SendBird.connect(loginData.userId, loginData.jiverToken, null);


    }


    public static String getTalkListTime(long sendTime)
    {
        String strTime = "";
        // Messages older than one day show a date. A message less than a day old but on a
        // different day of the month also shows a date: sent at 23:50 on the 14th and viewed at
        // 00:10 on the 15th, it is 20 minutes old yet gets a date. Otherwise only hour and minute
        // are shown.
        if((System.currentTimeMillis() - sendTime) > ONE_DAY_TIME)
            strTime = DateTimeUtils.getTime_MMddyyyy(sendTime);
        else if(Integer.parseInt(DateTimeUtils.getTime_dd(sendTime)) != Integer.parseInt(DateTimeUtils.getTime_dd(System.currentTimeMillis())))
            strTime = DateTimeUtils.getTime_MMddyyyy(sendTime);
        else
            strTime = DateTimeUtils.getTime_HHmm(sendTime);

        return strTime;
    }

    /**
     * JSON 응답에서 "result" 값을 추출해서 반환
     *
     * @param response
     * @return
     */
    public static String getResponseValue(String response)
    {
        JsonParser parser = new JsonParser();
        String jiverToken = "";

        try
        {
            // If the text is not valid JSON the parse throws and the empty string is returned.
            JsonElement rootElement = parser.parse(response);
            JsonObject rootObject = rootElement.getAsJsonObject();
            jiverToken = rootObject.get("result").getAsString();
        }
        catch(JsonSyntaxException e)
        {
        }
        return jiverToken;
    }

    public static String getRefreshToken(String response)
    {
        JsonParser parser = new JsonParser();
        String refresh_token = "";

        try
        {
            JsonElement rootElement = parser.parse(response);
            JsonObject rootObject = rootElement.getAsJsonObject();
            // Reads the nested token at result.jiverToken, whereas getResponseValue reads result
            // itself as a string.
            refresh_token = rootObject.get("result").getAsJsonObject().get("jiverToken").getAsString();
        }
        catch(JsonSyntaxException e)
        {
        }
        return refresh_token;
    }

    /**
     * 채널데이타 아이디 추출
     *
     * @return
     */
    public static String getDisplayMemberID(GroupChannel channel)
    {
        String memnames = null;

        // Club channels always get the "Group N" label, N being the member count, even when they
        // have two members.
        if(isClubChannel(channel))
        {
            memnames = "Group " + channel.getMemberCount();
        }
        else
        {
            if(channel.getMemberCount() > 2)
            {
                memnames = "Group " + channel.getMemberCount();
            }
            else if(channel.getMemberCount() < 2)
            {
                memnames = "No Members";
            }
            else
            {
                // With exactly two members, the first member whose ID differs from the signed-in
                // user is shown; if none differs or the lookups throw, null is returned.
                for(Member member : channel.getMembers())
                {
                    try
                    {
                        if(!member.getUserId().equals(SendBird.getCurrentUser().getUserId()))
                        {
                            memnames = member.getUserId();
                            break;
                        }
                    }
                    catch(Exception e)
                    {
                    }
                }
            }
        }
        return memnames;
    }

    /**
     * App 전체 채널에서 메시지가 수신한 카운트값 가져오기
     */
    public static void getUnreadMessageCount()
    {
        SendBird.getTotalUnreadMessageCount(new GroupChannel.GroupChannelTotalUnreadMessageCountHandler()
        {

            @Override
            public void onResult(int count, SendBirdException e)
            {
                MaLog.d(TAG, "getUnreadMessageCount count = ", Integer.toString(count));
                // The count is broadcast under message code 10002 exactly as delivered, without
                // looking at the exception argument.
                MessageHandlerManager.sendBroadcastInteger(10002, count);
            }

        });
    }


    /**
     * 대화방의 클럽ID 유무를 확인하여 클럽과 관련된 대화방인지 아닌지 체크한다
     *
     * @param channel
     * @return
     */
    public static boolean isClubChannel(GroupChannel channel)
    {
        try
        {

            String clubId = MaString.getJsonString(channel.getData(), "clubId");

            MaLog.d(TAG, "[Sendbird V3] isClubChannel" + " clubId > " + clubId);
            MaLog.d(TAG, "[Sendbird V3] isClubChannel" + " isDistinct > " + channel.isDistinct());

            // Any one of three tests marks a club channel: more than two members, a non-empty
            // clubId in the channel data, or a non-distinct channel. A distinct two-member channel
            // without a clubId is treated as a one-to-one chat.
            if(channel.getMemberCount() > 2)
            {
                return true;
            }
            if(!TextUtils.isEmpty(clubId))
            {
                return true;
            }
            if(!channel.isDistinct())
            {
                return true;
            }
        }
        catch(Exception e)
        {
            // A failure while reading the channel counts as not a club channel.
            e.printStackTrace();
        }
        return false;
    }

}
