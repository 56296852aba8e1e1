package unnamed;

/** Future helpers. */
public final class e9c {
    private e9c() {
    }

    /** The future, ready to take listeners. */
    public static cd4 r(cd4 future) {
        return future;
    }
}
