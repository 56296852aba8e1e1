/*
 * Parses a whole profile response with Gson into ProfileInfoContainer without calling the base
 * parse. An error member sets isError and returns true; otherwise a non-null result clears isError
 * and goes to the listener.
 */
package emotion.onekm.model.profile;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import unnamed.ErrorAlertable;

public class ProfileDataHandler extends ErrorAlertable {
	
	ProfileDataListener profileDataListener;

	public ProfileDataHandler(ProfileDataListener profileDataListener) {
		this.profileDataListener = profileDataListener;
	}
	
	@Override
	public boolean parse(String json) throws JsonParseException, JsonSyntaxException, JsonIOException {
		ProfileInfoContainer container = gson.fromJson(json, ProfileInfoContainer.class);
		if(container != null && container.error != null) {
			isError = true;
			return true;
		}
		
		if(container != null && container.result != null) {
			isError = false;
			profileDataListener.onProfileData(container.result);
		}
		
		// When the container, or both its error and result, are null, isError keeps whatever value
		// it held before this call.
		return isError;
	}
}
