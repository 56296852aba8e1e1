/*
 * Edits the profile hometown, which starts from ProfileInfo.hometown and is saved through
 * AppUtil.updateProfile, passing only the value and leaving every other field null.
 */
package emotion.onekm.ui.profile.activity;

import com.quavotor.base.callback.MalangCallback;

import emotion.onekm.model.profile.ProfileInfo;

import unnamed.AppUtil;
import unnamed.LocationEditCallback;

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
        // The hometown goes in the seventh argument. The answer is handled by a
        // LocationEditCallback built for this activity, not by the given callback.
        AppUtil.updateProfile(null, null, null, null, null, null, value, new LocationEditCallback(this));
    }
}
