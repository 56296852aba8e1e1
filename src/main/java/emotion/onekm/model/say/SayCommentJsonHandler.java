/*
 * Pulls the single comment object out of result.comment in a response, maps it to CommentInfo and
 * passes it to a SayCommentJsonListener. If any level is missing or is not an object, parsing ends
 * without a callback, and isError is returned either way.
 */
package emotion.onekm.model.say;

import unnamed.ErrorAlertable;
import com.google.gson.JsonParseException;
import unnamed.ChatMessageData;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

public class SayCommentJsonHandler extends ErrorAlertable {
	SayCommentJsonListener sayCommentJsonListener;

	public SayCommentJsonHandler(SayCommentJsonListener sayActionJsonListener) {
		super();

		this.sayCommentJsonListener = sayActionJsonListener;
	}

	@Override
	public boolean parse(String data) throws JsonSyntaxException, JsonIOException, JsonParseException {
		super.parse(data);

		if (checkJsonObject(root) && !isError) {
			ChatMessageData result = root.getAsJsonObject().get("result");
			if (!checkJsonObject(result))
				return isError;

			ChatMessageData comment = result.getAsJsonObject().get("comment");
			if (!checkJsonObject(comment))
				return isError;

			CommentInfo commentInfo = gson.fromJson(comment, CommentInfo.class);
			sayCommentJsonListener.call(commentInfo);

		}
		
		return isError;
	}
}
