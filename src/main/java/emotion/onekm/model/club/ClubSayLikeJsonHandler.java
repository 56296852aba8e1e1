/*
 * Parses the server reply to a like toggle on a say. After the base parse has set root, the
 * handler takes the "result" object, requires likeCount and mode values, builds a SayInfo from
 * them and hands it to the listener. Any failed check returns isError without calling the
 * listener.
 */
package emotion.onekm.model.club;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import emotion.onekm.model.say.SayInfo;

import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;

public class ClubSayLikeJsonHandler extends ErrorAlertable
{
	ClubSayActionJsonListener sayJsonListener;
	
	public ClubSayLikeJsonHandler(ClubSayActionJsonListener sayJsonListener) {
		this.sayJsonListener = sayJsonListener;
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
		
		ChatMessageData likeC = r.getAsObject().get("likeCount");
		ChatMessageData mod = r.getAsObject().get("mode");
		if (!checkJsonPrimitive(likeC)) {
			return isError;
		}
		if (!checkJsonPrimitive(mod)) {
			return isError;
		}
		
		// Gson fills SayInfo from the whole result object, and then like and isLike are
		// overwritten from likeCount and mode. isLike is true only for the exact string "liked",
		// so "unliked" or "LIKED" both give false.
		SayInfo sayInfo = gson.fromJson(r, SayInfo.class);
		sayInfo.like = likeC.getAsInt();
		if ("liked".equals(mod.getAsString())) {
			sayInfo.isLike = true;
		} else {
			sayInfo.isLike = false;
		}
		sayJsonListener.call(sayInfo);
		return isError;
	}
}
