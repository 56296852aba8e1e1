// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn, of Google Sign-In, which the
// registry does not serve. The sign-in service is not rebuilt: nobody is ever signed in, so the
// log-in screen's Google sign-in is refused.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /** The Google account signed in on this device: none here. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }
}
