// Stand-in for com.google.firebase.auth.AuthCredential (a sign-in service, not rebuilt).
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
