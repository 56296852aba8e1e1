// Stand-in for com.google.firebase.auth.PhoneAuthOptions (a sign-in service, not rebuilt): what a
// phone verification request carries.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Made by a public constructor here; the SDK builds it through PhoneAuthOptions.newBuilder
 * instead.
 */
public class PhoneAuthOptions {
    final FirebaseAuth auth;
    final Long timeoutSeconds;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final Executor executor;
    final String phoneNumber;
    final Activity activity;

    public PhoneAuthOptions(FirebaseAuth auth, Long timeoutSeconds,
                            PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks,
                            Executor executor, String phoneNumber, Activity activity) {
        this.auth = auth;
        this.timeoutSeconds = timeoutSeconds;
        this.callbacks = callbacks;
        this.executor = executor;
        this.phoneNumber = phoneNumber;
        this.activity = activity;
    }
}
