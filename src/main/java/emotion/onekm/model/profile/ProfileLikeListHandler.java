/*
 * Parses a like-list response, fills in the paging fields, and passes the result to a
 * ProfileLikeListListener. After super.parse(data), the inherited root and isError fields decide
 * whether the "result" object is read. The listener is called at most once per parse, and parse
 * returns isError on every path.
 */
package emotion.onekm.model.profile;

import unnamed.ErrorAlertable;
import com.google.gson.JsonParseException;
import unnamed.ChatMessageData;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

public class ProfileLikeListHandler extends ErrorAlertable {
	ProfileLikeListListener profileLikeListListener;

	public ProfileLikeListHandler(ProfileLikeListListener profileLikeListListener) {
		super();
		this.profileLikeListListener = profileLikeListListener;
	}

	@Override
	public boolean parse(String data) throws JsonSyntaxException, JsonIOException, JsonParseException {
		super.parse(data);

		if (checkJsonObject(root) && !isError) {

			ChatMessageData result = root.getAsJsonObject().get("result");
			if (checkJsonObject(result)) {
				LikeListInfo likeListInfo = gson.fromJson(result, LikeListInfo.class);
				// The paging flag comes from "hasMore" when present and from "canLoadMore"
				// otherwise; either value overwrites what Gson mapped.
				if (result.getAsJsonObject().get("hasMore") != null) {
					likeListInfo.hasMore = result.getAsJsonObject().get("hasMore").getAsInt();
				} else {
					likeListInfo.hasMore = result.getAsJsonObject().get("canLoadMore").getAsInt();
				}

				// A numeric untilId such as 42 becomes the string "42". Without one, the cursor is
				// the listId of the last entry, and an empty list leaves untilId as Gson mapped
				// it.
				if (result.getAsJsonObject().get("untilId") != null) {
					likeListInfo.untilId = "" + result.getAsJsonObject().get("untilId").getAsInt();
				} else {
					if (likeListInfo.likeList.size() > 0){
						likeListInfo.untilId = likeListInfo.likeList.get(likeListInfo.likeList.size() - 1).listId;
					}
				}
				profileLikeListListener.onLikeData(likeListInfo);
			} else {
				return isError;
			}
		} else {
			return isError;
		}

		return isError;
	}
}
