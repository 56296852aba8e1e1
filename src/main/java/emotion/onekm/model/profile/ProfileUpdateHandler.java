package emotion.onekm.model.profile;

import unnamed.ErrorAlertable;
import unnamed.d14;
import unnamed.f04;
import unnamed.p04;
import unnamed.u14;

/**
 * Parses a profile update reply. Only the "userProfileUpdate" field under "result" decides the
 * outcome.
 */
public class ProfileUpdateHandler extends ErrorAlertable {
	ProfileDataListener profileDataListener;

	public ProfileUpdateHandler(ProfileDataListener profileDataListener) {
		super();

		this.profileDataListener = profileDataListener;
	}

	@Override
	public boolean parse(String data) throws u14, p04, d14 {
		super.parse(data);

		if (checkJsonObject(root) && !isError) {
			f04 result = root.f().n("result");
			// A missing or non-object result leaves isError as super.parse set it.
			if (!checkJsonObject(result))
				return isError;

			f04 userProfileUpdate = result.f().n("userProfileUpdate");

			if (!checkJsonPrimitive(userProfileUpdate))
				return isError;

			// The outcome is stored in isError as well as returned.
			return isError = !userProfileUpdate.c();
		}

		return isError;
	}
}
