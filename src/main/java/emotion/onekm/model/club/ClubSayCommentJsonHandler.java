/*
 * Parses the response for one club say comment, which pairs the author's userInfo with the
 * commentInfo. Both must pass the object check inside result; only then does Gson bind them and
 * place them on a new ClubSayInfo, which goes to the listener. Unlike the list handlers, result
 * itself is not bound, so no other ClubSayInfo fields are filled from the response.
 */
package emotion.onekm.model.club;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;

public class ClubSayCommentJsonHandler extends ErrorAlertable {

    ClubSayCommentJsonListener sayCommentJsonListener;

    public ClubSayCommentJsonHandler(ClubSayCommentJsonListener sayCommentJsonListener) {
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

        ChatMessageData jsonUserInfo = jsonResult.getAsJsonObject().get("userInfo");
        if (!checkJsonObject(jsonUserInfo))
            return isError;

        ChatMessageData jsonCommentInfo = jsonResult.getAsJsonObject().get("commentInfo");
        // Both parts are checked before either is bound, so if either one is rejected the listener
        // is not called at all.
        if (!checkJsonObject(jsonCommentInfo))
            return isError;

        ClubSayUserInfo clubSayUserInfo = gson.fromJson(jsonUserInfo, ClubSayUserInfo.class);
        ClubSayCommentInfo clubSayCommentInfo = gson.fromJson(jsonCommentInfo, ClubSayCommentInfo.class);

        ClubSayInfo clubSayInfo = new ClubSayInfo();

        clubSayInfo.userInfo = clubSayUserInfo;
        clubSayInfo.commentInfo = clubSayCommentInfo;

        sayCommentJsonListener.call(clubSayInfo);

        return isError;
    }
}
