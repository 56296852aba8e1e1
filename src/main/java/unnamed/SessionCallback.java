package unnamed;

/**
 * One of a SessionHolder's two callbacks; kind 0 is its first and kind 1 its second listener.
 */
public final class SessionCallback {
    public final SessionHolder holder;
    public final byte kind;

    public SessionCallback(SessionHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
