// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount, of Google Sign-In, which
// the registry does not serve: an account's id token and e-mail (GoogleSignIn never hands one out).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private String idToken;
    private String email;

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }
}
