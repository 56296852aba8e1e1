package unnamed;

/**
 * Told when a deferred dependency becomes available; ref yields it.
 */
public interface CallbackHandler {
    void register(OwnerRef ref);
}
