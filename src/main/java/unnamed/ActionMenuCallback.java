package unnamed;

/**
 * One object for several callbacks, told apart by kind; the target is what the kind works on.
 * Kind 8 is the toolbar action bar's menu callback, which ToolbarBackedActionBar keeps for itself.
 */
public final class ActionMenuCallback {
    public final Object target;
    public final byte kind;

    public ActionMenuCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }
}
