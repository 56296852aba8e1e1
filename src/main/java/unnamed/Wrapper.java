/*
 * Holds a WrappedTarget delegate; the int constructor argument is not stored.
 */
package unnamed;

public final class Wrapper {
    public final WrappedTarget delegate;

    public Wrapper(WrappedTarget delegate, int i) {
        this.delegate = delegate;
    }
}
