package unnamed;

import emotion.onekm.ui.profile.activity.ProfileLocationActivity;

/**
 * Answer of the location's profile update. The response is handled on the UI thread by
 * CallbackDispatcher2's location kind (29; any kind its switch does not list): success hides the
 * keyboard and closes the screen with RESULT_OK, an error shows the server's alert. A failed
 * request leaves the screen open.
 */
public final class LocationEditCallback implements ApiCallback {
    public final ProfileLocationActivity activity;

    public LocationEditCallback(ProfileLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.runOnUiThread(() -> new CallbackDispatcher2(this, (byte) 29).onResponse(response));
    }

    @Override
    public void onException(int code, Exception exception) {
        if (exception != null) {
            exception.printStackTrace();
        }
    }
}
