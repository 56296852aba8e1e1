package unnamed;

/** One of the shared stateless helpers, told apart by kind. */
public final class cz1 {
    public final byte kind;

    public cz1(byte kind) {
        this.kind = kind;
    }
}
