package emotion.onekm.ui.profile.activity;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.model.profile.ProfileInfo;

/**
 * Edits the hometown shown on the user's profile.
 */
public class ProfileLocationActivity extends ProfileFieldEditActivity {

    @Override
    protected String currentValue(ProfileInfo info) {
        return info.hometown;
    }

    @Override
    protected void save(String value, MalangCallback<String> callback) {
        OnekmAPI.userProfileUpdate(null, null, null, null, null, null, value, callback);
    }
}
