/*
 * Parses a single club detail response. After the base class parses the string into root, Gson
 * binds the result object whole to a ClubInfo, which is passed to the listener. A failed shape
 * check or a null binding returns the base class's isError flag without calling the listener.
 */
package emotion.onekm.model.club;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;

public class ClubDetailJsonHandler extends ErrorAlertable {

    ClubJsonListener clubJsonListener;

    public ClubDetailJsonHandler(ClubJsonListener clubJsonListener) {
        this.clubJsonListener = clubJsonListener;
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

        ClubInfo clubInfo = gson.fromJson(jsonResult, ClubInfo.class);

        if (clubInfo == null)
            return isError;

        clubJsonListener.call(clubInfo);

        return isError;
    }
}
