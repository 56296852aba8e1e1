package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import emotion.onekm.ui.login.TwitterDialog;

/**
 * Stand-in for the Twitter sign-in page loader of TwitterDialog. Signing in with Twitter needs the
 * app's Twitter credentials and service, which are not part of this project, so no page is loaded:
 * the dialog hides its progress and closes as cancelled, and the sign-in screen stays as it was.
 */
public final class PopupLoadTask extends AsyncTask<Void, Void, String> {
    public final TwitterDialog dialog;

    public PopupLoadTask(TwitterDialog dialog) {
        this.dialog = dialog;
    }

    /** The authorization page's address; there is none without the Twitter service. */
    @Override
    protected final String doInBackground(Void... params) {
        return null;
    }

    @Override
    protected final void onPostExecute(String authorizationUrl) {
        dialog.progressBar.setVisibility(View.GONE);
        if (authorizationUrl != null) {
            dialog.webView.loadUrl(authorizationUrl);
            return;
        }
        dialog.setResult(Activity.RESULT_CANCELED);
        dialog.finish();
    }
}
