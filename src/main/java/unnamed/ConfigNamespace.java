package unnamed;

/**
 * One remote config instance; eventStore holds the subscribers told of its rollouts.
 */
public final class ConfigNamespace {
    public final RolloutsSubscriptions eventStore;

    public ConfigNamespace(RolloutsSubscriptions eventStore) {
        this.eventStore = eventStore;
    }
}
