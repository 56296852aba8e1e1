/*
 * Adds nothing to BaseWrapper and only passes the helper to the base constructor.
 */
package unnamed;

public final class ProxyWrapper extends BaseWrapper {
    public ProxyWrapper(final WrapperHelper helper) {
        super(helper);
    }
}
