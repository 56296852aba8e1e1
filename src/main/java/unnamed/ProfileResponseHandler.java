package unnamed;

import emotion.onekm.model.profile.ProfileDataHandler;

/**
 * Hands the chat partner's profile response to its handler, which reports the profile to the
 * callback; a response with an error shows the error alert on the chat screen.
 */
public final class ProfileResponseHandler implements RequestCallback {
    public final byte kind;
    public final ProfileDataHandler handler;
    public final ProfileLoadedCallback callback;
    public final boolean reload;

    public ProfileResponseHandler(byte kind, ProfileDataHandler handler, ProfileLoadedCallback callback, boolean reload) {
        this.kind = kind;
        this.handler = handler;
        this.callback = callback;
        this.reload = reload;
    }

    @Override
    public final void onResponse(Object response) {
        if (handler.parse((String) response)) {
            handler.showErrorAlert(callback.activity);
        }
    }

    @Override
    public final void onException(int code, Exception exception) {
    }
}
