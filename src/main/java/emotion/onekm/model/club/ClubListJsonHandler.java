/*
 * Parses a page of clubs from result.clubList and reports the paging state and the page to a
 * ClubListJsonListener. The steps run in a fixed order: shape checks, then getHasMore, then clear_
 * followed by addAll_. This lets the listener learn whether more pages exist before its contents
 * are replaced.
 */
package emotion.onekm.model.club;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;

import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;
import unnamed.JsonArray;
import emotion.onekm.utils.json.JsonParserListener;

public class ClubListJsonHandler extends ErrorAlertable {

    ClubListJsonListener clubListJsonListener;

    public ClubListJsonHandler(ClubListJsonListener clubListJsonListener) {
        this.clubListJsonListener = clubListJsonListener;
    }

    /**
     * Builds a handler with only a base-class config and no listener; parse still runs the shape
     * checks but stops before reporting anything.
     */
    public ClubListJsonHandler(JsonParserListener config) {
        super(config);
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

        ChatMessageData jsonClubList = jsonResult.getAsJsonObject().get("clubList");

        if (!checkJsonArray(jsonClubList))
            return isError;

        isError = false;

        // A handler built with the config constructor has no listener to hand the page to.
        if (clubListJsonListener == null)
            return isError;

        ChatMessageData hasMore = jsonResult.getAsJsonObject().get("hasMore");
        ChatMessageData untilId = jsonResult.getAsJsonObject().get("untilId");

        // When hasMore is present, untilId is passed as the next id; when hasMore is absent, the
        // listener gets (false, 0), which marks the last page.
        if (hasMore != null) {
            clubListJsonListener.getHasMore(hasMore.getAsBoolean(), untilId.getAsInt());
        } else {
            clubListJsonListener.getHasMore(false, 0);
        }

        JsonArray jsonArrayClubList = jsonClubList.getAsJsonArray();
        ArrayList<ClubInfo> clubInfoList = new ArrayList<>();

        for (ChatMessageData jsonClub : jsonArrayClubList) {
            clubInfoList.add(gson.fromJson(jsonClub, ClubInfo.class));
        }

        // clear_ runs before addAll_, so each parse replaces the listener's list rather than
        // appending to it; an empty clubList leaves the list empty.
        clubListJsonListener.clear_();
        clubListJsonListener.addAll_(clubInfoList);

        return isError;
    }
}
