/*
 * Edits the profile name, which starts from ProfileInfo.userName. A non-empty value is sent
 * through OnekmAPI.userProfileUpdate as the first argument, with every other field null.
 */
package emotion.onekm.ui.profile.activity;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.model.profile.ProfileInfo;

/**
 * Edits the user's name.
 */
public class ProfileNicknameActivity extends ProfileFieldEditActivity {

    @Override
    protected String currentValue(ProfileInfo info) {
        return info.userName;
    }

    @Override
    protected void save(String value, MalangCallback<String> callback) {
        // An empty name sends no request, so the callback is never called for it.
        if (!value.isEmpty()) {
            OnekmAPI.userProfileUpdate(value, null, null, null, null, null, null, callback);
        }
    }
}
