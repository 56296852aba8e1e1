/*
 * Adds nothing to ContextDelegate; it only passes the Context2 to super.
 */
package unnamed;

public final class ChildWrapper extends ContextDelegate {
    public ChildWrapper(final Context2 x) {
        super(x);
    }
}
