/*
 * Adds nothing to BaseWrapper beyond passing the Context2 to it.
 */
package unnamed;

public final class ContextDelegate extends BaseWrapper {
    public ContextDelegate(Context2 context2) {
        super(context2);
    }
}
