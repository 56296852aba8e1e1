/*
 * Final wrapper that passes its Context2 straight to ContextDelegate and adds no members.
 */
package unnamed;

public final class BaseRequestWrapper extends ContextDelegate {
    public BaseRequestWrapper(Context2 context) {
        super(context);
    }
}
