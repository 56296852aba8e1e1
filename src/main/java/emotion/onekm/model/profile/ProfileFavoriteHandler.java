/*
 * Parses a favorite-status response and reports it as a ProfileInfo through ProfileDataListener.
 * After the base parse, the result object becomes a FavoriteInfo. Only its isFavorite boolean is
 * carried into a new ProfileInfo as 1 or 0.
 */
package emotion.onekm.model.profile;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;

public class ProfileFavoriteHandler extends ErrorAlertable {
	
	ProfileDataListener profileDataListener;

	public ProfileFavoriteHandler(ProfileDataListener profileDataListener) {
		this.profileDataListener = profileDataListener;
	}
	
	@Override
	public boolean parse(String json) throws JsonParseException, JsonSyntaxException, JsonIOException {
		super.parse(json);
		
		// Returns isError without calling the listener when root is not an object or the base
		// parse flagged an error.
		if(!checkJsonObject(root) || isError) {
			return isError;
		}

		ChatMessageData resultData = root.getAsJsonObject().get("result");
		if(!checkJsonObject(resultData))
			return isError;
		FavoriteInfo info = gson.fromJson(resultData, FavoriteInfo.class);
		// Every other field keeps its constructor default, so receivers can rely only on
		// isFavorite in this object.
		ProfileInfo result = new ProfileInfo();
		if(info.isFavorite) {
			result.isFavorite = 1;
		} else {
			result.isFavorite = 0;
		}

		profileDataListener.onProfileData(result);
		
		return isError;
	}
}
