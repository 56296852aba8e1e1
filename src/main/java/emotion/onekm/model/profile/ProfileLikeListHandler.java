package emotion.onekm.model.profile;

import unnamed.ErrorAlertable;
import unnamed.d14;
import unnamed.f04;
import unnamed.p04;
import unnamed.u14;

/**
 * Parses a like-list page and passes it to the listener. Every path returns the isError flag.
 */
public class ProfileLikeListHandler extends ErrorAlertable {
	ProfileLikeListListener profileLikeListListener;

	public ProfileLikeListHandler(ProfileLikeListListener profileLikeListListener) {
		super();
		this.profileLikeListListener = profileLikeListListener;
	}

	@Override
	public boolean parse(String data) throws u14, p04, d14 {
		super.parse(data);

		if (checkJsonObject(root) && !isError) {

			f04 result = root.f().n("result");
			if (checkJsonObject(result)) {
				LikeListInfo likeListInfo = gson.fromJson(result, LikeListInfo.class);
				// The paging flag is read from "hasMore", falling back to "canLoadMore".
				if (result.f().n("hasMore") != null) {
					likeListInfo.hasMore = result.f().n("hasMore").d();
				} else {
					likeListInfo.hasMore = result.f().n("canLoadMore").d();
				}

				if (result.f().n("untilId") != null) {
					likeListInfo.untilId = "" + result.f().n("untilId").d();
				} else {
					// Without "untilId", the next-page cursor is the listId of the last item. An
					// empty list leaves untilId as deserialized.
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
