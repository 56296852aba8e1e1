package unnamed;

import android.app.Activity;

import emotion.onekm.model.club.ClubDetailJsonHandler;

/**
 * Hands a club detail response (/club/view.do) to its handler, which reports the club to its
 * listener; a response with an error shows the error alert on the screen (activity). A failed
 * request changes nothing.
 */
public final class ClubDetailResponseHandler implements RequestCallback {
    public final ClubDetailJsonHandler handler;
    public final Activity activity;
    public final byte kind;

    public ClubDetailResponseHandler(ClubDetailJsonHandler handler, Activity activity, byte kind) {
        this.handler = handler;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        if (handler.parse((String) response)) {
            handler.showErrorAlert(activity);
        }
    }

    @Override
    public void onException(int code, Exception exception) {
    }
}
