package unnamed;

import java.util.Set;

/**
 * Keeps the analytics events that trigger in-app messages; manager is told the names each time
 * the campaigns are fetched.
 */
public final class TriggerRegistry {
    /** Listens for the named analytics events. */
    public interface Manager {
        void updateTriggers(Set<String> eventNames);
    }

    public final Manager manager;

    public TriggerRegistry(Manager manager) {
        this.manager = manager;
    }
}
