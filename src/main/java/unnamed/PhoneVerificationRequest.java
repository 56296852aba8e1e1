package unnamed;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.Executor;

/**
 * A phone verification request of the SMS screens: the Firebase PhoneAuthOptions that they build
 * with the auth instance, the timeout in seconds, their callbacks, the executor, the number with
 * its "+" prefix and the screen.
 */
public final class PhoneVerificationRequest extends PhoneAuthOptions {
    public PhoneVerificationRequest(FirebaseAuth auth, Long timeoutSeconds,
                                    PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks,
                                    Executor executor, String phoneNumber, Activity activity) {
        super(auth, timeoutSeconds, callbacks, executor, phoneNumber, activity);
    }
}
