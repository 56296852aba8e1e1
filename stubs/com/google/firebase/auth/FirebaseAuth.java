// Stand-in for com.google.firebase.auth.FirebaseAuth (a sign-in service, not rebuilt): nobody is
// signed in and phone verification fails, unless a test sets a user with setTestUser().
// d() and e() are the no-argument members the code calls by their obfuscated names.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The executor that phone verification callbacks run on. */
    public final Executor x = Executors.newSingleThreadExecutor();

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public void d() {
    }

    public void e() {
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** For tests only: signs this user in, or nobody with null. */
    public void setTestUser(FirebaseUser user) {
        currentUser = user;
    }

    /** Verifies a phone number: no SMS can be sent here, so the request fails. */
    public static void g(PhoneAuthOptions options) {
        final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        if (callbacks == null) return;
        Executor executor = options.executor != null ? options.executor : Runnable::run;
        executor.execute(() -> callbacks.onVerificationFailed(
                new FirebaseException("Phone verification is not available")));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        final FirebaseUser user = currentUser;
        if (user == null) {
            return Tasks.forException(new FirebaseException("Sign-in is not available"));
        }
        return Tasks.forResult(() -> user);
    }
}
