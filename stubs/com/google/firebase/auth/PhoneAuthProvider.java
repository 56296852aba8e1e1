// Stand-in for com.google.firebase.auth.PhoneAuthProvider (a sign-in service, not rebuilt).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Unlike the SDK, has no getCredential or verifyPhoneNumber.
 */
public class PhoneAuthProvider {
    private PhoneAuthProvider() {
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
