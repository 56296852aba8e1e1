/*
 * Passes its Context2 to the ContextDelegate constructor and adds no behaviour.
 */
package unnamed;

public final class DelegatingCallWrapper extends ContextDelegate {
    public DelegatingCallWrapper(Context2 context2) {
        super(context2);
    }
}
