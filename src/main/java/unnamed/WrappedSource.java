/*
 * ContextDelegate subclass that only passes its Context2 to the superclass.
 */
package unnamed;

public final class WrappedSource extends ContextDelegate {
    public WrappedSource( Context2  context) {
        super(context);
    }
}
