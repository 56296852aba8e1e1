/*
 * Immutable wrapper holding one delegate reference.
 */
package unnamed;

public final class WrappedDelegate {
    public final Delegate delegate;

    public WrappedDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}
