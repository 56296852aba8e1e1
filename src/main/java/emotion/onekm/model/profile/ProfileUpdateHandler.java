/*
 * Reads the boolean result.userProfileUpdate from a profile-update response and turns it into the
 * error flag that parse returns. If result is not an object or userProfileUpdate is not a
 * primitive, parse returns isError as super.parse left it.
 */
package emotion.onekm.model.profile;

import unnamed.ErrorAlertable;
import com.google.gson.JsonParseException;
import unnamed.ChatMessageData;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

public class ProfileUpdateHandler extends ErrorAlertable {
	ProfileDataListener profileDataListener;

	public ProfileUpdateHandler(ProfileDataListener profileDataListener) {
		super();

		this.profileDataListener = profileDataListener;
	}

	@Override
	public boolean parse(String data) throws JsonSyntaxException, JsonIOException, JsonParseException {
		super.parse(data);

		if (checkJsonObject(root) && !isError) {
			ChatMessageData result = root.getAsJsonObject().get("result");
			if (!checkJsonObject(result))
				return isError;

			ChatMessageData userProfileUpdate = result.getAsJsonObject().get("userProfileUpdate");

			if (!checkJsonPrimitive(userProfileUpdate))
				return isError;

			// Stores and returns the inverse of the flag: true gives isError false, and false
			// gives isError true.
			return isError = !userProfileUpdate.getAsBoolean();
		}

		return isError;
	}
}
