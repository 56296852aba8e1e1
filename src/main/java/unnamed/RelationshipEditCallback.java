package unnamed;

import emotion.onekm.ui.profile.activity.ProfileEditRelationshipActivity;

/**
 * Answer of the relationship status's profile update. The response is handled on the UI thread
 * by CallbackDispatcher2's kind 28: success closes the screen with RESULT_OK and logs the choice,
 * an error shows the server's alert. A failed request leaves the screen open.
 */
public final class RelationshipEditCallback implements ApiCallback {
    public final ProfileEditRelationshipActivity activity;

    public RelationshipEditCallback(ProfileEditRelationshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.runOnUiThread(() -> new CallbackDispatcher2(this, (byte) 28).onResponse(response));
    }

    @Override
    public void onException(int code, Exception exception) {
        if (exception != null) {
            exception.printStackTrace();
        }
    }
}
