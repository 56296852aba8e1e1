package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import emotion.onekm.define.GlobalVariable;

/**
 * Opens, once the user has signed up or logged in, the screen that was asked for while nobody was
 * logged in (GlobalVariable.gTermsIntent; the callers clear it afterwards).
 */
public final class LoginRedirector {
    private LoginRedirector() {
    }

    /**
     * Nothing opens without a logged-in user id or without a pending intent.
     */
    public static void redirect(Activity activity, String userId, Intent pendingIntent) {
        if (pendingIntent == null || TextUtils.isEmpty(userId)) {
            return;
        }
        activity.startActivity(pendingIntent);
    }

    /**
     * The screen that waited for the terms (GlobalVariable.gTermsIntent) opens for the user, and
     * is then no longer pending.
     */
    public static void open(Activity activity, String userId) {
        Intent pendingIntent = GlobalVariable.gTermsIntent;
        if (pendingIntent != null && !TextUtils.isEmpty(userId)) {
            redirect(activity, userId, pendingIntent);
            GlobalVariable.gTermsIntent = null;
        }
    }
}
