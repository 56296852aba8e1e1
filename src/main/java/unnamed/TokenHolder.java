/*
 * Pairs a fixed token string with its OwnerRef. The constructor leaves binding null until it is
 * assigned.
 */
package unnamed;

public final class TokenHolder {
    public static final Logger2 LOGGER = Logger2.getInstance();

    public final String token;
    public ChatListViewBinding binding;
    public final OwnerRef owner;

    public TokenHolder(OwnerRef owner, String authToken) {
        this.token = authToken;
        this.owner = owner;
    }
}
