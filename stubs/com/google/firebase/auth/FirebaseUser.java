// Stand-in for com.google.firebase.auth.FirebaseUser (a sign-in service, not rebuilt).
package com.google.firebase.auth;

public interface FirebaseUser {
    String getUid();
}
