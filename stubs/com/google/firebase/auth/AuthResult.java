// Stand-in for com.google.firebase.auth.AuthResult (a sign-in service, not rebuilt).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
