/*
 * Adds nothing to ContextDelegate and only passes the wrapped Context2 to the parent constructor.
 */
package unnamed;

public final class ContextWrapper2 extends ContextDelegate {

    public ContextWrapper2(Context2 base) {
        super(base);
    }
}
