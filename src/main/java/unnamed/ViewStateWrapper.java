/*
 * ForwardingHolderBase subclass that hands the le9 message unchanged to its parent.
 */
package unnamed;

public final class ViewStateWrapper extends ForwardingHolderBase {
    public ViewStateWrapper(le9 message) {
        super(message);
    }
}
