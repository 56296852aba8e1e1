// Stand-in for com.google.firebase.auth.FirebaseUser (a sign-in service, not rebuilt).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public interface FirebaseUser {
    String getUid();

    /** The user's ID token; forceRefresh asks for a new one. */
    Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
