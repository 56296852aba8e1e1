package unnamed;

import com.google.firebase.FirebaseApp;

/**
 * The app's default FirebaseApp, for the phone-number sign-in.
 */
public final class FirebaseAppProvider {
    private FirebaseAppProvider() {
    }

    public static FirebaseApp getDefaultApp() {
        return FirebaseApp.getInstance();
    }
}
