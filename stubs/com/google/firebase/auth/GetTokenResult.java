// Stand-in for com.google.firebase.auth.GetTokenResult (a sign-in service, not rebuilt): holds
// the ID token a FirebaseUser hands out.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
