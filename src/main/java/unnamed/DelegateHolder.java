/*
 * Holds a Transformer as a DelegateApi implementation and adds no behavior.
 */
package unnamed;

public final class DelegateHolder implements DelegateApi {
    public final Transformer delegate;

    public DelegateHolder(Transformer delegate) {
        this.delegate = delegate;
    }
}
