package unnamed;

/**
 * A response handed to an AuthCallback; the account lookup's response (UserListResponse) is one.
 */
public interface AuthResponse {
}
