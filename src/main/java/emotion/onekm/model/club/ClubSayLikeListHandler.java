/*
 * Parses one page of users who liked a club say. Gson takes hasMore and untilId from the "result"
 * object, and the nested userInfo object of each likeUserList entry becomes one LikeInfo appended
 * to likeList. The filled info goes to the listener once, and a failed root or result check
 * returns isError before that happens.
 */
package emotion.onekm.model.club;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;

public class ClubSayLikeListHandler extends ErrorAlertable
{
	ClubSayLikeListListener likeListListener;
	
	public ClubSayLikeListHandler(ClubSayLikeListListener likeListListener) {
		this.likeListListener = likeListListener;
	}
	
	@Override
	public boolean parse(String result) throws JsonParseException, JsonIOException, JsonSyntaxException {
		super.parse(result);
		if (!checkJsonObject(root) || isError) {
			return isError;
		}
		
		ChatMessageData r = root.getAsObject().get("result");
		if (!checkJsonObject(r)) {
			return isError;
		}
		
		ClubSayLikeListInfo info = gson.fromJson(r, ClubSayLikeListInfo.class);
		
		// When likeUserList is absent, the listener still receives info with an empty likeList.
		// When it is present but not an array, parsing stops without calling the listener.
		ChatMessageData lu = r.getAsObject().get("likeUserList");
		if (lu != null) {
			if (!checkJsonArray(lu)) {
				return isError;
			}
			for (Object i : lu.getAsArray().elements) {
				ChatMessageData d = ((ChatMessageData) i).getAsObject().get("userInfo");
				ClubSayLikeListInfo.LikeInfo use = gson.fromJson(d, ClubSayLikeListInfo.LikeInfo.class);
				info.likeList.add(use);
			}
		}
		
		likeListListener.call(info);		
		return isError;
	}
}
