package unnamed;

/** One of the shared stateless helpers, told apart by kind. */
public final class q4b {
    public final byte kind;

    public q4b(byte kind) {
        this.kind = kind;
    }
}
