/*
 * Turns a club say list response into one ClubSayInfo and hands it to the listener given at
 * construction. The base class parses the string into root. This class then binds result itself
 * with Gson and pairs each clubSayList entry's userInfo and sayInfo into that object's userList
 * and cardList at the same index. The listener is called only when every shape check passes, and
 * the boolean returned is the base class's isError flag.
 */
package emotion.onekm.model.club;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;

import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;

public class ClubCommentListJsonHandler extends ErrorAlertable {

    ClubCommentListJsonListener clubCommentJsonListener;

    public ClubCommentListJsonHandler(ClubCommentListJsonListener clubCommentJsonListener) {
        this.clubCommentJsonListener = clubCommentJsonListener;
    }

    @Override
    public boolean parse(String jsonString) throws JsonParseException, JsonSyntaxException, JsonIOException {
        super.parse(jsonString);

        // Each early return skips the listener, so a rejected response shows up to the caller only
        // through the returned flag.
        if (!checkJsonObject(root))
            return isError;
        // isError is read after the shape check, so an error already flagged by super.parse stops
        // parsing before result is read.
        if (isError)
            return isError;

        ChatMessageData jsonResult = root.getAsJsonObject().get("result");

        if (!checkJsonObject(jsonResult))
            return isError;

        ClubSayInfo clubSayInfo = gson.fromJson(jsonResult, ClubSayInfo.class);
        ChatMessageData jsonSayList = jsonResult.getAsJsonObject().get("clubSayList");

        // A missing clubSayList is not an error: the listener still gets the ClubSayInfo Gson
        // bound from result, with no entries added.
        if (jsonSayList != null) {
            if (!checkJsonArray(jsonSayList))
                return isError;

            for (ChatMessageData jsonSay : jsonSayList.getAsJsonArray()) {
                ChatMessageData jsonUserInfo = jsonSay.getAsJsonObject().get("userInfo");
                ChatMessageData jsonSayInfo = jsonSay.getAsJsonObject().get("sayInfo");

                ClubSayUserInfo clubSayUserInfo = gson.fromJson(jsonUserInfo, ClubSayUserInfo.class);
                ClubSayCardInfo clubSayCardInfo = gson.fromJson(jsonSayInfo, ClubSayCardInfo.class);

                ChatMessageData jsonPhotoInfo = jsonSayInfo.getAsJsonObject().get("photoInfo");
                // photoInfo has no SerializedName key of its own, so it is filled here from the nested
                // photoInfo object inside sayInfo.
                clubSayCardInfo.photoInfo = gson.fromJson(jsonPhotoInfo, PhotoInfo.class);

                // Adding the user and the card in the same step keeps userList and cardList
                // index-aligned, so position n in both describes the same say; three entries add
                // three users and three cards.
                clubSayInfo.userList.add(clubSayUserInfo);
                clubSayInfo.cardList.add(clubSayCardInfo);
            }
        }

        clubCommentJsonListener.call(clubSayInfo);

        return isError;
    }
}
