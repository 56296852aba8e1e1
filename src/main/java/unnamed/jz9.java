package unnamed;

/** Fails on a number that does not fit. */
public final class jz9 {
    private jz9() {
    }

    public static void n(String message) {
        throw new IllegalArgumentException(message);
    }
}
