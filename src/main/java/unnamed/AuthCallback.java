package unnamed;

/**
 * Result of an account lookup (PhotoPicker's user update role): the response, or a failure message.
 */
public interface AuthCallback {
    void onUserResponse(AuthResponse response);

    void onFailure(String message);
}
