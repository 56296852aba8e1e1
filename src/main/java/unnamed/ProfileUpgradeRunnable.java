package unnamed;

import android.content.Context;

import emotion.onekm.model.login.AuthorizeApiManager;

/**
 * Delayed step of the sign-in flow: kind 1 opens the profile upgrade screen for a user whose
 * profile is not registered yet.
 */
public final class ProfileUpgradeRunnable implements Runnable {
    public final Context context;
    public final byte kind;

    public ProfileUpgradeRunnable(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AuthorizeApiManager.openProfileUpgrade(context);
    }
}
