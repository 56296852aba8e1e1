package unnamed;

/** A run of bytes inside a larger array: a is the array, b where the run starts, a() its length. */
public class dx6 {
    public final byte[] a;
    public final int b;
    private final int length;

    public dx6(byte[] a, int b, int length) {
        this.a = a;
        this.b = b;
        this.length = length;
    }

    public int a() {
        return length;
    }
}
