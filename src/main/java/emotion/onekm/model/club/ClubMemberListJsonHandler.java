/*
 * Parses a club member list in which result itself is the array, binding each element to a
 * ClubMemberInfo with Gson. The whole list goes to the listener through addAll_ in one call.
 * clear_ and getHasMore are never called here, so clearing and paging are left to the caller.
 */
package emotion.onekm.model.club;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;

import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;
import unnamed.JsonArray;

public class ClubMemberListJsonHandler extends ErrorAlertable {

    ClubMemberListJsonListener clubMemberListJsonListener;

    public ClubMemberListJsonHandler(ClubMemberListJsonListener clubMemberListJsonListener) {
        this.clubMemberListJsonListener = clubMemberListJsonListener;
    }

    @Override
    public boolean parse(String jsonString) throws JsonParseException, JsonSyntaxException, JsonIOException {
        super.parse(jsonString);

        if (!checkJsonObject(root))
            return isError;
        if (isError)
            return isError;

        ChatMessageData jsonResult = root.getAsJsonObject().get("result");

        // Unlike the other handlers, result must be an array here rather than an object.
        if (!checkJsonArray(jsonResult))
            return isError;

        JsonArray jsonArrayClubSayUserList = jsonResult.getAsJsonArray();
        ArrayList<ClubMemberInfo> clubMemberInfoList = new ArrayList<>();

        for (ChatMessageData jsonMember : jsonArrayClubSayUserList) {
            clubMemberInfoList.add(gson.fromJson(jsonMember, ClubMemberInfo.class));
        }

        // An empty array still reaches addAll_ as an empty list.
        clubMemberListJsonListener.addAll_(clubMemberInfoList);

        return isError;
    }
}
