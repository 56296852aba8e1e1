package unnamed;

import com.google.firebase.FirebaseApp;

/**
 * The app's default FirebaseApp, for the SMS sign-in.
 */
public final class FirebaseAppHolder {
    private FirebaseAppHolder() {
    }

    public static FirebaseApp getApp() {
        return FirebaseApp.getInstance();
    }
}
