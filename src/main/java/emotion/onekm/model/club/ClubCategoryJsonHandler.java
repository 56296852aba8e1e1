/*
 * Turns the result array of a JSON reply into a list of ClubCategoryInfo and passes it to a
 * ClubCategoryJsonListener. If the root is not an object, the reply is an error, or result is not
 * an array, it returns isError without calling the listener.
 */
package emotion.onekm.model.club;

import java.util.ArrayList;

import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;
import com.google.gson.JsonIOException;
import unnamed.JsonArray;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

public class ClubCategoryJsonHandler extends ErrorAlertable {
    ClubCategoryJsonListener categoryJsonListener;

    public ClubCategoryJsonHandler(ClubCategoryJsonListener l) {
        categoryJsonListener = l;
    }

    @Override
    public boolean parse(String jsonText)
            throws JsonParseException,
            JsonSyntaxException, JsonIOException {
        super.parse(jsonText);

        if (!checkJsonObject(root) || isError) {
            return isError;
        }

        ChatMessageData data = root.getAsJsonObject().get("result");
        if (!checkJsonArray(data)) {
            return isError;
        }

        JsonArray jsonArray = data.getAsJsonArray();
        ArrayList<ClubCategoryInfo> list = new ArrayList<ClubCategoryInfo>();
        // Elements are mapped in array order. An empty array still reaches the listener as an
        // empty list, unlike ChatCdnHandler, which stops on an empty array.
        for (ChatMessageData categoryElement : jsonArray) {
            ClubCategoryInfo info = gson.fromJson(categoryElement, ClubCategoryInfo.class);
            list.add(info);
        }

        categoryJsonListener.onCategoryData(list);

        return isError;
    }
}
