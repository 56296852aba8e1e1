/*
 * ContextDelegate subclass that passes the dqc service straight to its parent.
 */
package unnamed;

public final class ServiceWrapper extends ContextDelegate {
    public ServiceWrapper(dqc service) {
        super(service);
    }
}
