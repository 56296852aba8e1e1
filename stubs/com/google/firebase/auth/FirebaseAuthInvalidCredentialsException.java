// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidCredentialsException (a sign-in
// service, not rebuilt): the failure for a wrong credential, such as a wrong SMS code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
