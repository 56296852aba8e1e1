/*
 * Builds one SayInfo for a detail view from a response whose result holds a say object and a
 * recentLikeUser array. Gson maps the say, maps each array entry into its own SayInfo, and the
 * resulting list is attached before the listener is called.
 */
package emotion.onekm.model.say;

import java.util.ArrayList;

import unnamed.ErrorAlertable;
import com.google.gson.JsonParseException;
import unnamed.ChatMessageData;
import com.google.gson.JsonIOException;
import unnamed.JsonArray;
import com.google.gson.JsonSyntaxException;

public class SayDetailJsonHandler extends ErrorAlertable {
	SayDetailJsonListener sayDetailJsonListener;

	public SayDetailJsonHandler(SayDetailJsonListener sayActionJsonListener) {
		super();

		this.sayDetailJsonListener = sayActionJsonListener;
	}

	@Override
	public boolean parse(String data) throws JsonSyntaxException, JsonIOException, JsonParseException {
		super.parse(data);
		
		if (checkJsonObject(root) && !isError) {
			ChatMessageData result = root.getAsJsonObject().get("result");
			if (!checkJsonObject(result))
				return isError;

			ChatMessageData say = result.getAsJsonObject().get("say");
			if (!checkJsonObject(say))
				return isError;

			ChatMessageData recentLikeUser = result.getAsJsonObject().get("recentLikeUser");
			// The array is required: a say that arrives without a recentLikeUser array is not
			// delivered at all.
			if (!checkJsonArray(recentLikeUser))
				return isError;
			
			SayInfo sayInfo = gson.fromJson(say, SayInfo.class);
			JsonArray usersJsonArray = recentLikeUser.getAsJsonArray();
			
			ArrayList<SayInfo> list = new ArrayList<SayInfo>();
			// An empty array still yields an empty, non-null likeUserList. Each element is cast to
			// ChatMessageData and mapped with the same field mapping as a say.
			for (Object element : usersJsonArray) {
				SayInfo myLikeUser = gson.fromJson((ChatMessageData) element, SayInfo.class);
				list.add(myLikeUser);
			}
			sayInfo.likeUserList = list;
			
			sayDetailJsonListener.call(sayInfo);
		}
		
		return isError;
	}
}
