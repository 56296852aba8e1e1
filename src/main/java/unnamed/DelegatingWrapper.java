/*
 * Adds nothing to BaseWrapper and only passes the Source to its constructor.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper {

    public DelegatingWrapper(Source delegate) {
        super(delegate);
    }
}
