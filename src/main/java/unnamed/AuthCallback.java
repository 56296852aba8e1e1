package unnamed;

/**
 * Receives the answer of a Firebase Auth account call: the response on success, the error
 * message on failure (PhotoPicker's user lookup hands a failure on to the one it holds).
 */
public interface AuthCallback {
    void onUserResponse(AuthResponse response);

    void onFailure(String message);
}
