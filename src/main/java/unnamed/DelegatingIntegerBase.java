/*
 * Answers getIntValue by forwarding to whatever getDelegate returns, which must be a
 * DelegateNumber.
 */
package unnamed;

public abstract class DelegatingIntegerBase extends Assertions2 {
    public abstract Assertions2 getDelegate();

    @Override
    public final Integer getIntValue() {
        return ((DelegateNumber) getDelegate()).getIntValue();
    }
}
