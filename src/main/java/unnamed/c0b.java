package unnamed;

/** One of the shared stateless helpers, told apart by kind. */
public final class c0b {
    public final byte kind;

    public c0b(byte kind) {
        this.kind = kind;
    }
}
