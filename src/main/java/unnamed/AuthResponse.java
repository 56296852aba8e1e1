package unnamed;

/** A response of the Firebase Auth account API, handed to an AuthCallback. */
public interface AuthResponse {
}
