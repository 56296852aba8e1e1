package unnamed;

/**
 * Holds a dependency that becomes available later: delegate stays null until then.
 */
public final class DeferredHolder {
    public volatile Object delegate;
}
