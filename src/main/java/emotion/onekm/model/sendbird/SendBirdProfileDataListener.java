/*
 * Profile-data callback that adds an error path carrying a message string.
 */
package emotion.onekm.model.sendbird;

import emotion.onekm.model.profile.ProfileDataListener;

public interface SendBirdProfileDataListener extends ProfileDataListener {
    void onError(String error);
}
