package unnamed;

import emotion.onekm.ui.profile.activity.ProfileUpgradeActivity;

/**
 * Answer of the profile upgrade (/user/update/upgrade.do), handled on the UI thread: an answer
 * with a result completes the upgrade on the screen, any other shows the server's message. A
 * failed request only closes the progress dialog, so the user can send again.
 */
public final class UpdateUpgradeCallback implements ApiCallback {
    public final ProfileUpgradeActivity activity;
    public final byte kind;

    public UpdateUpgradeCallback(ProfileUpgradeActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        activity.runOnUiThread(() -> activity.onUpgradeAnswer((String) response));
    }

    @Override
    public void onException(int code, Exception exception) {
        activity.runOnUiThread(activity::dismissProgressDialog);
    }
}
