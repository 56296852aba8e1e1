package unnamed;

/**
 * Stores a named flag of the in-app messaging state, such as "fresh_install" or "test_device".
 */
public interface AnalyticsSink {
    void setUserProperty(String name, boolean value);
}
