package emotion.onekm.model.say;

import java.util.ArrayList;

import unnamed.ErrorAlertable;
import unnamed.d14;
import unnamed.f04;
import unnamed.p04;
import unnamed.qz3;
import unnamed.u14;

/**
 * Parses a say detail reply: the say itself plus its recent likers.
 */
public class SayDetailJsonHandler extends ErrorAlertable {
	SayDetailJsonListener sayDetailJsonListener;

	public SayDetailJsonHandler(SayDetailJsonListener sayActionJsonListener) {
		super();

		this.sayDetailJsonListener = sayActionJsonListener;
	}

	@Override
	public boolean parse(String data) throws u14, p04, d14 {
		super.parse(data);
		
		if (checkJsonObject(root) && !isError) {
			f04 result = root.f().n("result");
			if (!checkJsonObject(result))
				return isError;

			f04 say = result.f().n("say");
			if (!checkJsonObject(say))
				return isError;

			f04 recentLikeUser = result.f().n("recentLikeUser");
			// Both "say" and "recentLikeUser" must be present. A valid say without the array is
			// never delivered.
			if (!checkJsonArray(recentLikeUser))
				return isError;
			
			SayInfo sayInfo = gson.fromJson(say, SayInfo.class);
			qz3 usersJsonArray = recentLikeUser.e();
			
			ArrayList<SayInfo> list = new ArrayList<SayInfo>();
			// Each liker entry is deserialized as a SayInfo, keeping the order the server sent.
			for (Object element : usersJsonArray.a) {
				SayInfo myLikeUser = gson.fromJson((f04) element, SayInfo.class);
				list.add(myLikeUser);
			}
			// Replaces any likeUserList the say object already carried.
			sayInfo.likeUserList = list;
			
			sayDetailJsonListener.call(sayInfo);
		}
		
		return isError;
	}
}
