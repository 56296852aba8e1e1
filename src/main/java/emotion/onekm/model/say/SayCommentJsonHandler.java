package emotion.onekm.model.say;

import unnamed.ErrorAlertable;
import unnamed.d14;
import unnamed.f04;
import unnamed.p04;
import unnamed.u14;

/**
 * Parses a reply carrying one comment under "result" then "comment", and passes it to the
 * listener.
 */
public class SayCommentJsonHandler extends ErrorAlertable {
	SayCommentJsonListener sayCommentJsonListener;

	public SayCommentJsonHandler(SayCommentJsonListener sayActionJsonListener) {
		super();

		this.sayCommentJsonListener = sayActionJsonListener;
	}

	@Override
	public boolean parse(String data) throws u14, p04, d14 {
		super.parse(data);

		if (checkJsonObject(root) && !isError) {
			f04 result = root.f().n("result");
			if (!checkJsonObject(result))
				return isError;

			f04 comment = result.f().n("comment");
			// A missing comment object returns early, and the listener is not called.
			if (!checkJsonObject(comment))
				return isError;

			CommentInfo commentInfo = gson.fromJson(comment, CommentInfo.class);
			sayCommentJsonListener.call(commentInfo);

		}
		
		return isError;
	}
}
