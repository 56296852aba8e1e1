/*
 * Builder for SessionInfo2 whose setters call copyOnWrite before each change, then apply the int
 * or long to the held instance.
 */
package unnamed;

public final class ProtoBuilder extends ContextDelegate {

    public ProtoBuilder(Context2 defaultInstance) {
        super(defaultInstance);
    }

    public final void setIntValue(int n) {
        this.copyOnWrite();
        ((SessionInfo2) this.instance).applyIntValue(n);
    }

    public final void setLongValue(long n) {
        this.copyOnWrite();
        ((SessionInfo2) this.instance).applyLongValue(n);
    }
}
