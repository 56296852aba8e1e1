/*
 * Parses the detail of one club say. Gson binds result to a ClubSayInfo, then binds each element
 * of the likeUserList array into a ClubSayUserInfo. That list is assigned to likeUserList before
 * the single listener call.
 */
package emotion.onekm.model.club;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;

import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;
import unnamed.JsonArray;

public class ClubSayDetailJsonHandler extends ErrorAlertable {

    ClubSayDetailJsonListener sayDetailJsonListener;

    public ClubSayDetailJsonHandler(ClubSayDetailJsonListener clubJsonListener) {
        this.sayDetailJsonListener = clubJsonListener;
    }

    @Override
    public boolean parse(String jsonString) throws JsonParseException, JsonSyntaxException, JsonIOException {
        super.parse(jsonString);

        if (!checkJsonObject(root))
            return isError;
        if (isError)
            return isError;

        ChatMessageData jsonResult = root.getAsJsonObject().get("result");

        if (!checkJsonObject(jsonResult))
            return isError;

        ClubSayInfo clubSayInfo = gson.fromJson(jsonResult, ClubSayInfo.class);
        ChatMessageData jsonLikeUserList = jsonResult.getAsJsonObject().get("likeUserList");

        // Unlike the comment list handlers, there is no null guard here; the array check alone
        // decides whether parsing continues to the listener.
        if (!checkJsonArray(jsonLikeUserList))
            return isError;

        JsonArray jsonArrayLikeUserList = jsonLikeUserList.getAsJsonArray();
        ArrayList<ClubSayUserInfo> clubSayUserInfoList = new ArrayList<>();

        for (ChatMessageData jsonClubSayUserInfo : jsonArrayLikeUserList) {
            clubSayUserInfoList.add(gson.fromJson(jsonClubSayUserInfo, ClubSayUserInfo.class));
        }

        // This assignment overwrites whatever likeUserList Gson bound from result, and the list's
        // order follows the response array.
        clubSayInfo.likeUserList = clubSayUserInfoList;

        sayDetailJsonListener.call(clubSayInfo);

        return isError;
    }
}
