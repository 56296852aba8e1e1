/*
 * A ProfileDataListener that can also receive an error message string.
 */
package emotion.onekm.model.chat;

import emotion.onekm.model.profile.ProfileDataListener;

public interface ChatProfileDataListener extends ProfileDataListener {
    void onError(String errMsg);
}
