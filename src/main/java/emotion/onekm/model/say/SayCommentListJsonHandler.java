package emotion.onekm.model.say;

import unnamed.ErrorAlertable;
import unnamed.d14;
import unnamed.f04;
import unnamed.p04;
import unnamed.u14;

/**
 * Parses a comment page. The whole "result" object maps onto CommentListInfo.
 */
public class SayCommentListJsonHandler extends ErrorAlertable {

	SayCommentListJsonListener sayCommentJsonListener;

	public SayCommentListJsonHandler(SayCommentListJsonListener sayActionJsonListener) {
		super();

		this.sayCommentJsonListener = sayActionJsonListener;
	}

	@Override
	public boolean parse(String data) throws u14, p04, d14 {
		super.parse(data);

		if (checkJsonObject(root) && !isError) {
			f04 result = root.f().n("result");
			// The listener is not called unless "result" passes the object check.
			if (!checkJsonObject(result))
				return isError;

			CommentListInfo commentListInfo = gson.fromJson(result, CommentListInfo.class);
			sayCommentJsonListener.call(commentListInfo);

		}
		
		return isError;
	}
}
