// Stand-in for com.google.firebase.FirebaseException (Firebase, not rebuilt here).
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
