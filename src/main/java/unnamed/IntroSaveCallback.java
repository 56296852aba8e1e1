package unnamed;

import emotion.onekm.ui.profile.activity.ProfileEditIntroActivity;

/**
 * Answer of the intro's profile update. The response is handled on the UI thread by
 * CallbackDispatcher's kind 1: success closes the screen with RESULT_OK, an error shows the
 * server's alert. A failed request leaves the screen open, so the user can send again.
 */
public final class IntroSaveCallback implements ApiCallback {
    public final ProfileEditIntroActivity activity;

    public IntroSaveCallback(ProfileEditIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.runOnUiThread(() -> new CallbackDispatcher((Object) this, (byte) 1).onResponse(response));
    }

    @Override
    public void onException(int code, Exception exception) {
        if (exception != null) {
            exception.printStackTrace();
        }
    }
}
