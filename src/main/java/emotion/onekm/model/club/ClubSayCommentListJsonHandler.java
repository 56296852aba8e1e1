/*
 * Parses a page of comments on a club say into one ClubSayInfo. Gson first binds result itself.
 * Then each sayCommentList entry adds its userInfo to userList and its commentInfo to commentList.
 * The listener is called once with the filled object, or not at all when a shape check fails.
 */
package emotion.onekm.model.club;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;

import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;

public class ClubSayCommentListJsonHandler extends ErrorAlertable {

    ClubSayCommentListJsonListener sayCommentJsonListener;

    public ClubSayCommentListJsonHandler(ClubSayCommentListJsonListener sayCommentJsonListener) {
        this.sayCommentJsonListener = sayCommentJsonListener;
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
        ChatMessageData jsonSayCommentList = jsonResult.getAsJsonObject().get("sayCommentList");

        // A missing sayCommentList is accepted: the listener still gets the fields bound from
        // result, with no entries added.
        if (jsonSayCommentList != null) {
            if (!checkJsonArray(jsonSayCommentList))
                return isError;

            for (ChatMessageData jsonSayComment : jsonSayCommentList.getAsJsonArray()) {
                ChatMessageData jsonUserInfo = jsonSayComment.getAsJsonObject().get("userInfo");
                ChatMessageData jsonCommentInfo = jsonSayComment.getAsJsonObject().get("commentInfo");

                ClubSayUserInfo clubSayUserInfo = gson.fromJson(jsonUserInfo, ClubSayUserInfo.class);
                ClubSayCommentInfo clubSayCommentInfo = gson.fromJson(jsonCommentInfo, ClubSayCommentInfo.class);

                // Appending both in one step keeps the lists index-aligned, so comment n was
                // written by user n; two entries add two of each.
                clubSayInfo.userList.add(clubSayUserInfo);
                clubSayInfo.commentList.add(clubSayCommentInfo);
            }
        }

        sayCommentJsonListener.call(clubSayInfo);

        return isError;
    }
}
