/*
 * Maps the whole result object of a comment-list response onto CommentListInfo and passes it to a
 * SayCommentListJsonListener. The listener is called only when root is an object, isError is false
 * and result is an object; parse returns isError in all cases.
 */
package emotion.onekm.model.say;

import unnamed.ErrorAlertable;
import com.google.gson.JsonParseException;
import unnamed.ChatMessageData;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

public class SayCommentListJsonHandler extends ErrorAlertable {

	SayCommentListJsonListener sayCommentJsonListener;

	public SayCommentListJsonHandler(SayCommentListJsonListener sayActionJsonListener) {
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

			CommentListInfo commentListInfo = gson.fromJson(result, CommentListInfo.class);
			sayCommentJsonListener.call(commentListInfo);

		}
		
		return isError;
	}
}
