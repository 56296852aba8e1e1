/*
 * Wraps a Context2, passing it unchanged to the ContextDelegate constructor.
 */
package unnamed;

public final class DelegatingLoader extends ContextDelegate {

    public DelegatingLoader(Context2 wrappedLoader) {
        super(wrappedLoader);
    }
}
