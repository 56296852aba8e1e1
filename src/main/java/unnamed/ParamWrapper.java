/*
 * Adds nothing to WrapperBase; it only passes the WrappedParam to super.
 */
package unnamed;

public final class ParamWrapper extends WrapperBase {
    public ParamWrapper(WrappedParam wp) {
        super(wp);
    }
}
